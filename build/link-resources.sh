#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, res for linking) and links the
# app's resources with Debian's aapt2 into R.java and target/resources.ap_. aapt2 keeps the ids
# that res/values/public.xml pins, including anim ids in type 0x01.
set -euo pipefail
base="$1"; target="$2"
aars="$target/aar-files"; out="$target/aar-unpacked"; flat="$target/aapt2-flat"
rm -rf "$out" "$flat"; mkdir -p "$out" "$flat" "$target/classes" "$target/generated-sources/r"
res_args=(); packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir="$out/$name"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
    res_args+=(-R "$flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}"):com.obmerel.weatheranim:app.weather.layers
aapt2 link --auto-add-overlay --manifest "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" -R "$flat/app.zip" \
  -A "$base/src/main/assets" --java "$target/generated-sources/r" -o "$target/resources.ap_" \
  --extra-packages "$extra"
