#!/bin/sh
# Links the app's res/ and assets/ with the res/ of every unpacked AAR (see unpack.sh) using Debian's aapt:
# writes the R classes of the app's packages and of each AAR into $1/generated-sources/r,
# and the resource package that Robolectric loads into $1/resources.ap_.
set -e
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
app_packages=com.ixvenex.common:com.ixvenex.oba.component:com.ixvenex.workbench:com.ixvenex.workbench.common:com.ixvenex.plugin.communication:com.ixvenex.workflow
libs=""
packages=$app_packages
for dir in "$root"/android-libs/target/unpacked/*; do
  [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ] || continue
  libs="$libs -S $dir/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" $libs -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$packages"
