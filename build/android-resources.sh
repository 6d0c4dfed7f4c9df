#!/usr/bin/env bash
# Android side of the Maven build, run in generate-sources after the AARs are copied to target/aar:
#  - puts each AAR's classes.jar on the class path (target/classes; the test-only AARs in
#    target/test-classes),
#  - runs Debian's aapt over the app's res and every AAR's res: R.java for the app and every
#    library package, and the resource apk that Robolectric reads,
#  - writes com/android/tools/test_config.properties for Robolectric.
# Needs: apt-get install aapt android-framework-res
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
target=$root/target
framework=/usr/share/android-framework-res/framework-res.apk
test_only=" monitor espresso-idling-resource "

mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" \
    "$target/aar-res"
packages=()
res_args=()
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    rm -rf "$dir"
    unzip -qo "$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$dir" 2>/dev/null || true
    if [ -f "$dir/classes.jar" ]; then
        dest=$target/classes
        [[ $test_only == *" $name "* ]] && dest=$target/test-classes
        unzip -qo "$dir/classes.jar" -d "$dest"
        # A module-info would make the folder a named module; META-INF is of no use here.
        rm -rf "$dest/module-info.class" "$dest/META-INF"
    fi
    [[ $test_only == *" $name "* ]] && continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 10 rejects three things that aapt2-built AARs hold; fix them on a copy.
        rm -rf "$target/aar-res/$name"
        cp -r "$dir/res" "$target/aar-res/$name"
        find "$target/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
            -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
            -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
        find "$target/aar-res/$name" -name '*.xml' -not -path '*/values*/*' \
            -exec sed -i 's/"@id\//"@+id\//g' {} +
        res_args+=(-S "$target/aar-res/$name")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_args[@]}" \
    "${assets[@]}" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" \
    --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.selnotec.live
EOF
