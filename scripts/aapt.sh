#!/usr/bin/env bash
# Maven resolves AARs but puts none on a class path: this unpacks the ones it resolved, copies their
# classes beside the app's (test-only AARs beside the tests'), then runs Debian's aapt once over the
# app's resources and the AARs', giving R for the app and for each AAR package, and the resource APK
# that Robolectric loads.
set -euo pipefail
base=$1 framework=$2 t=$3
rm -rf "$t/aars" "$t/generated-sources/aapt"
mkdir -p "$t/aars" "$t/classes" "$t/test-classes" "$t/generated-sources/aapt" "$t/tmp"
main=":$(cat "$t/aars-main.txt"):"
res=() packages=()
IFS=: read -ra all < "$t/aars-test.txt" || true
for aar in "${all[@]}"; do
  dir=$t/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  dest=$t/test-classes
  [[ $main == *":$aar:"* ]] && dest=$t/classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qo "$jar" -d "$dest" -x "META-INF/*" >/dev/null 2>&1 || [ $? -eq 11 ]; }
  done
  if [ "$dest" = "$t/classes" ] && [ -d "$dir/res" ]; then
    # aapt 1 reads no <id name=.../> of aapt2's
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res[@]}" "${assets[@]}" -J "$t/generated-sources/aapt" \
  --extra-packages "$extra" -F "$t/app-res.apk" 2> >(grep -v "libpng warning" >&2)
