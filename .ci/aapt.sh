#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes into target/classes (the test
# monitor into target/test-classes), their res/ beside them, then runs aapt over the app's and the
# AARs' resources to make R and target/resources.ap_, and writes Robolectric's test_config.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar-res"
res_args=() ; pkgs=com.elrenor
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dest="$target/classes"; [ "$name" = test-monitor ] && dest="$target/test-classes"
  unzip -qo "$aar" classes.jar -d "$target/aar-res/$name" 2>/dev/null || true
  [ -f "$target/aar-res/$name/classes.jar" ] && unzip -qo "$target/aar-res/$name/classes.jar" -d "$dest" -x 'META-INF/*'
  if grep -q 'res/.*/' <<<"$(unzip -l "$aar" 'res/*' 2>/dev/null)"; then
    unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$target/aar-res/$name"
    res_args+=(-S "$target/aar-res/$name/res")
    pkgs="$pkgs:$(sed -n '/package="/{s/.*package="\([^"]*\)".*/\1/p;q}' "$target/aar-res/$name/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_" --extra-packages "$pkgs"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.elrenor.activity
PROPS
