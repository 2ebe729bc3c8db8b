/*
 * Sends the trimmed phone and password to the login call with order 1 and handles the answer in
 * dataBack. dataBack parses the answer as UserBean; on success it caches the user data and
 * password and swaps to MainActivity, otherwise it toasts the server's message.
 */
package com.melverex.kanglishop.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserBean;
import com.melverex.kanglishop.user.UserInfoManger;

import java.util.HashMap;

/**
 * Logs in with phone and password; on success stores both and opens the main activity.
 */
public class LoginActivity extends BaseActivity {
    private EditText mEdtPhone;
    private EditText mEdtPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mEdtPhone = findViewById(R.id.edt_phone);
        mEdtPwd = findViewById(R.id.edt_pwd);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        String phone = mEdtPhone.getText().toString().trim();
        String pwd = mEdtPwd.getText().toString().trim();
        // Trimming comes first, so input of only spaces counts as empty and no request goes out.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
            showToast("请输入手机号和密码");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("loginName", phone);
        paramsMap.put("password", pwd);
        showLoading();
        // This activity is the callback, so the answer arrives in dataBack on the main thread.
        HttpRequest.getInstance(this).login(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String result, int order) {
        super.dataBack(result, order);
        // HttpRequest answers any failed call or non-200 reply with an empty body, which lands
        // here.
        if (TextUtils.isEmpty(result)) {
            showToast("网络错误");
            return;
        }
        UserBean userBean = JSONObject.parseObject(result, UserBean.class);
        if (userBean.isSuccess() && userBean.getData() != null) {
            UserInfoManger.cacheUserInfo(this, userBean.getData());
            UserInfoManger.cacheUserPwd(this, mEdtPwd.getText().toString().trim());
            openActivity(MainActivity.class);
            // Finishing removes the login screen, so back from MainActivity does not return to it.
            finish();
        } else {
            showToast(userBean.getMsg());
        }
    }
}
