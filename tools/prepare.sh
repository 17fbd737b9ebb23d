#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the library AARs (androidx, EasyPermissions),
# makes R.java and the compiled resources with aapt, and builds native-lib for this machine.
# Arguments: local Maven repository, java.home, backend base URL, socket URL.
set -euo pipefail
repo=$1 jhome=$2 base_url=$3 socket_url=$4
t=target
mkdir -p $t/aar $t/classes $t/generated-sources/r $t/native
res_args=()
for a in androidx/recyclerview/recyclerview/1.1.0 androidx/lifecycle/lifecycle-process/2.2.0 \
         androidx/lifecycle/lifecycle-runtime/2.2.0 androidx/core/core/1.1.0 \
         androidx/customview/customview/1.0.0 androidx/versionedparcelable/versionedparcelable/1.1.0 \
         androidx/multidex/multidex/2.0.1 \
         androidx/appcompat/appcompat/1.1.0 androidx/appcompat/appcompat-resources/1.1.0 \
         androidx/fragment/fragment/1.1.0 androidx/activity/activity/1.0.0 \
         androidx/savedstate/savedstate/1.0.0 androidx/lifecycle/lifecycle-viewmodel/2.0.0 \
         androidx/lifecycle/lifecycle-livedata/2.0.0 androidx/lifecycle/lifecycle-livedata-core/2.0.0 \
         androidx/arch/core/core-runtime/2.0.0 androidx/loader/loader/1.0.0 \
         androidx/viewpager/viewpager/1.0.0 androidx/cursoradapter/cursoradapter/1.0.0 \
         androidx/drawerlayout/drawerlayout/1.0.0 androidx/vectordrawable/vectordrawable/1.1.0 \
         androidx/vectordrawable/vectordrawable-animated/1.1.0 androidx/interpolator/interpolator/1.0.0 \
         pub/devrel/easypermissions/3.0.0 \
         androidx/test/monitor/1.8.0; do
  name=$(basename "$(dirname "$a")")
  dir=$t/aar/$name
  if [ ! -f "$dir/classes.jar" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$repo/$a/$name-$(basename "$a").aar")
    [ "$name" = monitor ] || (cd $t/classes && jar xf "../aar/$name/classes.jar")
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
rm -rf $t/classes/META-INF
# --extra-packages: the libraries whose code reads their own R class.
aapt package -f -m --auto-add-overlay \
  --extra-packages androidx.core:androidx.recyclerview:androidx.appcompat:androidx.appcompat.resources:pub.devrel.easypermissions \
  -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
gcc -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" \
  -DBASE_URL="\"$base_url\"" -DSOCKET_URL="\"$socket_url\"" \
  -o $t/native/libnative-lib.so src/main/cpp/native-lib.c
