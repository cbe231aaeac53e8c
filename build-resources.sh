#!/bin/sh
# Build step run by Maven (generate-sources): unpacks the AAR libraries that copy-dependencies put
# in target/aars, puts their classes on the class path (target/classes), makes R with aapt from the
# app's and the libraries' resources, and tells Robolectric where the resource package is.
set -e
base=$(pwd)
target="$base/target"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
cd "$target"
res_args=""
packages=""
for a in aars/*.aar; do
  [ -e "$a" ] || continue
  d=aar/$(basename "$a" .aar)
  mkdir -p "$d"
  unzip -o -q "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -o -q "$d/classes.jar" -d classes -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -o -q "$j" -d classes -x 'META-INF/*'
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args="$res_args -S $target/$d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    packages="$packages${packages:+:}$p"
  fi
done
aapt package -f -m --auto-add-overlay \
  -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" $res_args \
  -I /usr/share/android-framework-res/framework-res.apk \
  ${packages:+--extra-packages $packages} \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=pl.calrimex.client
PROPS
