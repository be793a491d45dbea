#!/usr/bin/env bash
# Build step (called by Maven in generate-sources): unpacks the AARs that Maven copied into
# target/aar, jetifies the ones built on the old support library, puts their classes on the class
# path, and makes R and the resource apk with Debian's aapt.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
work=$target/aar/unpacked
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

count() { unzip -p "$1" | grep -ac "$2" || true; }

unpack() { # aar, classes dir
    local aar=$1 dir=$work/$(basename "$1" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        if [ "$(count "$dir/classes.jar" android/support)" -gt 0 ] && [ "$(count "$dir/classes.jar" androidx)" -eq 0 ]; then
            java -cp "$target/jetifier/*" "$base/build/Jetify.java" "$aar" "$dir.jetified.aar"
            rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$dir.jetified.aar" -d "$dir"
        fi
        unzip -qo "$dir/classes.jar" -d "$2"
    fi
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    return 0
}

for aar in "$target"/aar/main/*.aar; do unpack "$aar" "$target/classes"; done
# AARs that only the tests bring (androidx.test)
for aar in "$target"/aar/test/*.aar; do
    [ -f "$target/aar/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

# Debian's aapt (API 29 framework) rejects four things in the AARs' resources
res_args=() packages=()
for dir in "$work"/*/; do
    [ -d "$dir/res" ] || continue
    [ -f "$target/aar/main/$(basename "$dir").aar" ] || continue
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]+"#\1#g' \
        -e 's#<attr format="[^"]+" (name="android:[^"]+")#<attr \1#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"

# Robolectric reads the manifest, resources and assets from here
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.obviren.postermaker
PROPS
