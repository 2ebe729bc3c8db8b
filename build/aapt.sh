#!/bin/sh
# Puts the classes of the AARs on the class paths and builds R for the app and each library
# package with Debian's aapt (run by Maven in generate-sources).
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x
mkdir -p $T/aar-x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES="" PKGS=""
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for aar in $T/aars/$kind/*.aar; do
    [ -f "$aar" ] || continue
    d=$T/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -x "META-INF/*" -d $out 2>/dev/null || [ $? -eq 11 ]; }
    done
    if [ $kind = main ]; then
      [ -d "$d/res" ] && RES="$RES -S $d/res"
      PKGS="$PKGS $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
  done
done
PKGS=$(echo $PKGS | tr ' ' '\n' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res $RES -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/app.ap_
echo "android_resource_apk=$(pwd)/$T/app.ap_" > $T/test-classes/com/android/tools/test_config.properties
