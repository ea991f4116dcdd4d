#!/usr/bin/env bash
# Run by the pom: the AARs' classes onto the class path, R for the app, dfp and each AAR
# from Debian's aapt, and the resource config that Robolectric reads.
set -e
t=target
mkdir -p $t/classes $t/r $t/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=com.velrotor.reader.dfp
for a in $t/aar/*.aar; do
  d=${a%.aar}
  rm -rf $d && unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $t/classes; done
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  [ -d $d/res ] || continue
  sed -i 's/<id /<item type="id" /g' $d/res/values*/*.xml 2>/dev/null || true
  res+=(-S $d/res)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/r -F $t/resources.ap_ --extra-packages $pkgs "${res[@]}"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.velrotor.reader\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
