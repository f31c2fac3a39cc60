#!/usr/bin/env bash
# Generates R (app and AAR packages) with Debian's aapt, and the config Robolectric reads to find the resources.
set -euo pipefail
framework_res=$1
target=${2:-target}
aars=../android-libs/target/aars
out=$target/generated-sources/r
mkdir -p "$out" target/test-classes/com/android/tools
res_args=(-S src/main/res)
packages=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && packages+=("$p")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$out" -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$framework_res" --extra-packages "$extra" -F $target/resources.ap_
# The project keeps its own Manifest class.
rm -f "$out"/zalnemex/net/kobelcouser/Manifest.java
[ "$target" = target ] || exit 0
abs=$(pwd)
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$abs/target/resources.ap_
android_merged_manifest=$abs/src/main/AndroidManifest.xml
android_custom_package=zalnemex.net.kobelcouser
PROPS
