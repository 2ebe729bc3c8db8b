/*
 * Displays one product's details and turns the chosen size and quantity into a one-item order. A
 * sticky EventBus event delivers the product bean, and setData fills in the banner, activity
 * label, size tags, stock, sales, shipping and three quantity-tier price rows from it. Tapping a
 * size tag toggles mCurCpNorms, and the add and reduce buttons change the count in edtNum.
 * onClickBuy checks both values, picks a unit price by tier and VIP status, posts a sticky
 * OrderGenerateBean2 and then opens GoodsBuySureActivity.
 */
package com.melverex.kanglishop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.GoodsBuySureActivity;
import com.melverex.kanglishop.activity.ZoomImageViewPagerActivity;
import com.melverex.kanglishop.bean.order.OrderGenerateBean1;
import com.melverex.kanglishop.bean.order.OrderGenerateBean2;
import com.melverex.kanglishop.bean.shop.GoodsDetailBean;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.BannerImageLoaderUtil;
import com.melverex.kanglishop.util.JumpUtils;
import com.melverex.kanglishop.util.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The bean, selected size and size list are kept across view destruction, while the bound views
 * are nulled by unbind and set again by the next bind.
 */
public class ShopClassShopFragment extends BaseFragment {
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_stock_blue)
    TextView tvShopStockBlue;
    @BindView(R.id.tv_shop_sale_num)
    TextView tvShopSaleNum;
    @BindView(R.id.tv_express_price)
    TextView tvExpressPrice;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_shop_stock_gray)
    TextView tvShopStockGray;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.edt_num)
    EditText edtNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.scrollView_root)
    ScrollView scrollViewRoot;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_shop_old_price)
    TextView tvShopOldPrice;
    @BindView(R.id.tv_price_one)
    TextView tvPriceOne;
    @BindView(R.id.tv_price_two)
    TextView tvPriceTwo;
    @BindView(R.id.tv_price_three)
    TextView tvPriceThree;
    @BindView(R.id.id_tag_flow_size)
    TagFlowLayout idTagFlowSize;
    Unbinder unbinder;
    private View mRootView;
    private LayoutInflater mInflater;
    /**
     * Holds the size labels shown as tags; the tag adapter and the tag click listener both index
     * into this same list.
     */
    private List<String> goodsSize = new ArrayList<>();
    private List<String> imgPath = new ArrayList<>();
    /**
     * An empty string means no size is selected, and onClickBuy refuses to continue in that case.
     */
    private String mCurCpNorms = "";
    private GoodsDetailBean.DataBean mCurGoodsBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated only once and reused when the fragment's view is created
        // again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_shop_class_shop, null);
        }
        // Binding is repeated on every onCreateView, even with a reused root, because
        // onDestroyView's unbind nulls every bound field.
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        // Registration comes after binding and initView, so a sticky detail event delivered during
        // register() finds the views bound and the inflater set, and can draw at once.
        EventBus.getDefault().register(this);
        initEvent();
        return mRootView;
    }

    private void initView() {
        mInflater = LayoutInflater.from(getContext());
        // On the first creation mCurGoodsBean is still null, because only onEvent sets it and
        // registration comes later, so nothing is drawn yet. On a recreated view this redraws the
        // bean kept from before.
        setData();
    }

    private void initEvent() {
        idTagFlowSize.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping the size that is already selected clears the selection, and tapping any
                // other size replaces it; returning true marks the tap as handled.
                if (mCurCpNorms.equals(goodsSize.get(position))) {
                    mCurCpNorms = "";
                } else {
                    mCurCpNorms = goodsSize.get(position);
                }
                return true;
            }
        });
    }

    /**
     * The sticky flag means a bean posted before this fragment registered is still delivered at
     * registration. The main thread is used because setData touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsDetailBean.DataBean dataBean) {
        if (dataBean != null) {
            mCurGoodsBean = dataBean;
            // A null tvDiscount means the views are not bound, so the bean is only stored, and the
            // next onCreateView draws it through initView.
            if (tvDiscount != null) {
                setData();
            }
        }
    }

    public void onClickBuy() {
        String strBuyNum = edtNum.getText().toString().trim();
        // A blank field or a count below 1 is rejected before any price lookup.
        if (TextUtils.isEmpty(strBuyNum) || StringUtil.StringToInteger(strBuyNum) <= 0) {
            showToast("请输入购买数量");
            return;
        }
        // This check runs after the quantity check, so an empty field reports the quantity message
        // first even when no size is chosen.
        if (TextUtils.isEmpty(mCurCpNorms)) {
            showToast("请选择产品规格");
            return;
        }

        // If no product bean has arrived yet, the tap does nothing and shows no toast.
        if (mCurGoodsBean != null) {
            // VIP customers pay the tier's vip price, which is labelled 采购价 in the price rows.
            // Other customers pay the tier's retail price, labelled 零售价.
            boolean vip = UserInfoManger.getUserInfo(getContext()).getCustomer().isIsVip();
            int nCount = StringUtil.StringToInteger(strBuyNum);
            double nUnitPrice = 0;
            // The tiers run from 1 to small_section, then small_section+1 to big_section, then
            // above big_section. For example, with sections 10 and 50, a count of 25 takes the
            // middle prices. Since nCount is already positive, one branch always matches.
            if (nCount > 0 && nCount <= mCurGoodsBean.getSmall_section()) {
                if (vip) {
                    nUnitPrice = mCurGoodsBean.getSmall_vip_price();
                } else {
                    nUnitPrice = mCurGoodsBean.getSmall_ural_price();
                }
            } else if (nCount > mCurGoodsBean.getSmall_section() && nCount <= mCurGoodsBean.getBig_section()) {
                if (vip) {
                    nUnitPrice = mCurGoodsBean.getMidlle_vip_price();
                } else {
                    nUnitPrice = mCurGoodsBean.getMidlle_ural_price();
                }
            } else if (nCount > mCurGoodsBean.getBig_section()) {
                if (vip) {
                    nUnitPrice = mCurGoodsBean.getBig_vip_price();
                } else {
                    nUnitPrice = mCurGoodsBean.getBig_ural_price();
                }
            }
            // Total is count times unit price rounded to cents, as in the cart, e.g. 25 × 3.5 = 87.5.
            // It is sent as a decimal string.
            double mTotalMoney = StringUtil.forMateTwoPoint(nCount * nUnitPrice + "");
            // The order holds a single item, with price, count and id turned into strings;
            // fastjson serializes this list into jsonStr.
            List<OrderGenerateBean1> tempList = new ArrayList<>();
            OrderGenerateBean1 bean = new OrderGenerateBean1();
            bean.setPrice(nUnitPrice + "");
            bean.setName(mCurGoodsBean.getName());
            bean.setCount(nCount + "");
            bean.setImg(mCurGoodsBean.getImg());
            bean.setId(mCurGoodsBean.getId() + "");
            bean.setCp_norms(mCurCpNorms);
            tempList.add(bean);
            if (tempList.size() > 0) {
                OrderGenerateBean2 resultBean = new OrderGenerateBean2();
                // The customer id comes from the logged-in user's stored customer record.
                resultBean.setCustomerId(UserInfoManger.getUserInfo(getContext()).getCustomer().getId() + "");
                resultBean.setTotalMoney(mTotalMoney + "");
                resultBean.setJsonStr(JSONObject.toJSONString(tempList));
                // The order is posted as sticky before the activity opens, so the confirmation
                // screen can still receive it after it starts and registers.
                EventBus.getDefault().postSticky(resultBean);
                openActivity(GoodsBuySureActivity.class);
            }
        }
    }

    private void setData() {
        if (mCurGoodsBean != null) {
            // The img field is one string that StringUtil.stringToList splits into paths. When it
            // is empty, the banner is not rebuilt and keeps its previous images.
            if (!TextUtils.isEmpty(mCurGoodsBean.getImg())) {
                imgPath.clear();
                imgPath.addAll(StringUtil.stringToList(mCurGoodsBean.getImg()));
                initBanner();
            }
            List<GoodsDetailBean.DataBean.ActivitysBean> tempList = mCurGoodsBean.getActivitys();
            // The activity name is shown only when activity_id matches the id of an entry in
            // activitys. tvDiscount is only ever made visible here, never hidden again.
            if (tempList != null && tempList.size() > 0 && tempList.get(0) != null) {
                if (!TextUtils.isEmpty(mCurGoodsBean.getActivity_id())) {
                    for (GoodsDetailBean.DataBean.ActivitysBean actBean : tempList) {
                        // The id of every activity entry must be non-null, because equals is
                        // called on it.
                        if (actBean.getId().equals(mCurGoodsBean.getActivity_id())) {
                            tvDiscount.setVisibility(View.VISIBLE);
                            tvDiscount.setText(actBean.getName());
                        }
                    }
                }
            }
            // The size list is refilled before setIdTagFlowData builds a new adapter over it; an
            // empty cp_norms leaves no tags.
            goodsSize.clear();
            if (!TextUtils.isEmpty(mCurGoodsBean.getCp_norms())) {
                goodsSize.addAll(StringUtil.stringToList(mCurGoodsBean.getCp_norms()));
            }
            setIdTagFlowData();
            tvShopName.setText(mCurGoodsBean.getName());
            // The blue and gray stock labels receive the same text from the save_count format.
            tvShopStockBlue.setText(String.format(getContext().getResources().getString(R.string.save_count),
                    mCurGoodsBean.getCount()));
            tvShopStockGray.setText(String.format(getContext().getResources().getString(R.string.save_count),
                    mCurGoodsBean.getCount()));
            tvShopSaleNum.setText(String.format(getContext().getResources().getString(R.string.sale_count),
                    mCurGoodsBean.getSale_count()));
            tvExpressPrice.setText(String.format(getContext().getResources().getString(R.string.express_money),
                    mCurGoodsBean.getSendMoney()));
            tvShopOldPrice.setText("¥" + mCurGoodsBean.getSmallPrice() + "-" + mCurGoodsBean.getBigPrice());
            // The row bounds match onClickBuy's tiers. With sections 10 and 50, the rows read 1 -
            // 10, 11 - 50 and 51及以上, each showing the retail and vip price.
            tvPriceOne.setText("购买数量 : 1 - " + mCurGoodsBean.getSmall_section() + "   零售价:" + mCurGoodsBean.getSmall_ural_price()
                    + "   采购价:" + mCurGoodsBean.getSmall_vip_price());
            tvPriceTwo.setText("购买数量 : " + String.valueOf(mCurGoodsBean.getSmall_section() + 1) + " - " + mCurGoodsBean.getBig_section() + "   零售价:" + mCurGoodsBean.getMidlle_ural_price()
                    + "   采购价:" + mCurGoodsBean.getMidlle_vip_price());
            tvPriceThree.setText("购买数量 : " + String.valueOf(mCurGoodsBean.getBig_section() + 1) + "及以上   零售价:" + mCurGoodsBean.getBig_ural_price()
                    + "   采购价:" + mCurGoodsBean.getBig_vip_price());
        }
    }

    /**
     * Reduce only decrements a positive count, so the field can reach 0 but not go negative, and
     * onClickBuy rejects 0. Add has no upper limit such as the stock count.
     */
    @OnClick({R.id.tv_add, R.id.tv_reduce})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reduce:
                int nCurCount = StringUtil.StringToInteger(edtNum.getText().toString().trim());
                if (nCurCount > 0) {
                    nCurCount--;
                    edtNum.setText("" + nCurCount);
                }
                break;
            case R.id.tv_add:
                int nCurCount2 = StringUtil.StringToInteger(edtNum.getText().toString().trim());
                nCurCount2++;
                edtNum.setText("" + nCurCount2);
                break;
        }
    }

    /**
     * Auto-play is off, so the images change only when swiped.
     */
    private void initBanner() {
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerImageLoaderUtil());
        banner.setImages(imgPath);
        /** 点击事件 **/
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A tap opens the zoom viewer with the whole path list and the tapped index,
                // passed as a string under the key position.
                HashMap<String, String> map = new HashMap<>();
                map.put("position", position + "");
                JumpUtils.jumpto(getActivity(), ZoomImageViewPagerActivity.class, (Serializable) imgPath, map);
            }
        });
        banner.isAutoPlay(false);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.setIndicatorGravity(6);
        banner.start();
    }

    /**
     * A new adapter is set on each call. getView needs mInflater, which initView sets before
     * setData runs; empty labels are inflated but hidden with GONE.
     */
    private void setIdTagFlowData() {
        if (goodsSize != null) {
            idTagFlowSize.setAdapter(new TagAdapter<String>(goodsSize) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.view_tag_flow, idTagFlowSize, false);
                    tv.setText(s);
                    if (TextUtils.isEmpty(s)) {
                        tv.setVisibility(View.GONE);
                    }
                    return tv;
                }
            });
        }
    }

    /**
     * Returns the selected size label, or an empty string when none is selected.
     */
    public String getCurCpNorms() {
        return mCurCpNorms;
    }

    /**
     * Returns the trimmed raw text of the count field, which may be empty; it needs edtNum to be
     * bound, so it cannot be used after onDestroyView.
     */
    public String getCurCount() {
        return edtNum.getText().toString().trim();
    }

    /**
     * After unbinding, onEvent skips drawing because tvDiscount is null. After unregistering, no
     * more beans arrive until the next onCreateView registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
