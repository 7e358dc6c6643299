#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved, puts their classes on the class path and links the
# app's res with theirs by Debian's aapt: R sources, and the resources apk Robolectric reads.
# Usage: build/aars.sh <runtime aar list> <test aar list> <app package>   (run by pom.xml)
set -euo pipefail
main_list=$1; test_list=$2; app_package=$3
target=target
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars
mkdir -p "$aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

split() { tr ':' '\n' < "$1" | grep -v '^$' || true; }
mapfile -t main_aars < <(split "$main_list")
mapfile -t test_aars < <(split "$test_list" | grep -vxF -f <(split "$main_list") || true)

# framework attrs that aapt 10 knows: an android: attr missing there is renamed or dropped
if [ ! -s "$aars/framework-attrs.txt" ]; then
    aapt dump resources "$framework" | perl -ne 'print "$1\n" if /spec resource 0x\S+ android:attr\/(\w+):/' \
        | sort -u > "$aars/framework-attrs.txt"
fi

unpack() {  # unpack <aar>: unzip once, rewrite aapt2-only constructs in its res
    local aar=$1 dir=$aars/$(basename "$1" .aar)
    if [ ! -e "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
        if [ -d "$dir/res" ]; then
            find "$dir/res" -maxdepth 1 -type d -regex '.*-v\([3-9][0-9]\|[1-9][0-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
            perl build/aapt-rewrite.pl "$aars/framework-attrs.txt" "$dir/res"
        fi
        touch "$dir/.done"
    fi
    echo "$dir"
}

res_args=(-S src/main/res); packages=()
for aar in "${main_aars[@]}"; do
    dir=$(unpack "$aar")
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)

rdir=$target/r-new; rm -rf "$rdir"; mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
    -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$rdir" -F "$target/resources.ap_"

# new ids: drop compiled classes, whose inlined ids would go stale
sum() { (cd "$1" && find . -name '*.java' -print0 | sort -z | xargs -0 cat | md5sum); }
if [ "$(sum "$rdir")" != "$(sum "$target/generated-sources/r")" ]; then
    rm -rf "$target/classes" "$target/test-classes" "$target/maven-status" "$target/generated-sources/r"
    mv "$rdir" "$target/generated-sources/r"
    mkdir -p "$target/classes" "$target/test-classes/com/android/tools"
fi
rm -rf "$rdir"

jars() {  # jars <dest> <aar>...: each AAR's classes.jar and libs/*.jar into dest
    local dest=$1; shift
    [ "$(cat "$dest/.aar-classes" 2>/dev/null)" = "$*" ] && return 0
    for aar in "$@"; do
        dir=$(unpack "$aar")
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
        done
    done
    echo "$*" > "$dest/.aar-classes"
}
jars "$target/classes" "${main_aars[@]}"
jars "$target/test-classes" "${test_aars[@]}"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=$app_package
EOF
