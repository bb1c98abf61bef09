#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path
# (target/classes), makes their resources readable by Debian's aapt (v1) and compiles the app's
# resources with them into R classes and target/resources.ap_ (which Robolectric loads).
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
target=$top/target
aars=$target/aars
classes=$target/classes
list=$target/aar-classes.txt
mkdir -p "$classes"

# Remove what the last run unpacked, so that classes of dropped AARs do not stay behind.
if [ -f "$list" ]; then (cd "$classes" && xargs -r -d '\n' rm -f < "$list"); fi
: > "$list"
rm -rf "$aars" "$target/generated-sources/r"
mkdir -p "$aars" "$target/generated-sources/r"

packages=()
res_dirs=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
    unzip -Z1 "$jar" | grep -v -e '/$' -e '^META-INF/' >> "$list" || true
  done
  if [ -d "$dir/res" ]; then
    res_dirs+=(-S "$dir/res")
    # aapt v1 cannot read some newer resource forms: rewrite them.
    find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
    find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"\s*/>#<attr name="\1"/>#g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
    find "$dir/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$top/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$top/src/main/res" "${res_dirs[@]}" \
  $( [ -d "$top/src/main/assets" ] && echo -A "$top/src/main/assets" ) \
  -J "$target/generated-sources/r" \
  --custom-package com.zenrira.selfie --extra-packages "$extra" \
  -F "$target/resources.ap_"
