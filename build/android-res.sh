#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unpacks the AARs Maven resolved, puts their classes
# on the class path, links all resources with Debian's aapt into target/resources.ap_ and writes R
# for the app package, the project's own R packages and every library package with resources.
set -euo pipefail
fw="$1"
cd "$(dirname "$0")/.."
t=target
app=uyl.cn.kyduser
own="com.ralrarel com.bririra.order com.bririra.market com.bririra.find com.bririra.act com.bririra.network com.bririra.ylmm com.bririra.web com.bririra.webrtc"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"

unpack() { # aar, classes dir
  local aar="$1" out="$2" d="$t/aar/$(basename "$1" .aar)"
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    if [ -d "$d/res" ]; then # three aapt2-era forms aapt v1 refuses
      find "$d/res" -path '*/values*/*.xml' -exec sed -E -i \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<attr name="(android:[A-Za-z]+)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  if [ ! -f "$d/.in-$(basename "$out")" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
    case "$aar" in *jiaozivideoplayer*) java build/Jetify.java "$out"/cn/jzvd/*.class;; esac # built against android.support
    touch "$d/.in-$(basename "$out")"
  fi
}

IFS=: read -r -a main <<< "$(cat $t/aars-main.txt)"
IFS=: read -r -a test <<< "$(cat $t/aars-test.txt)"
res=(); pkgs=""
for a in "${main[@]}"; do
  [ -n "$a" ] || continue
  unpack "$a" "$t/classes"
  d="$t/aar/$(basename "$a" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    pkgs="$pkgs:$p"
  fi
done
for a in "${test[@]}"; do
  [ -n "$a" ] || continue
  case ":$(cat $t/aars-main.txt):" in *":$a:"*) continue;; esac
  unpack "$a" "$t/test-classes"
done
for s in stubs/*/res; do [ -d "$s" ] && res=(-S "$s" "${res[@]}") && pkgs="$pkgs:$(cat "$(dirname "$s")/res.package")"; done
for p in $own; do pkgs="$pkgs:$p"; done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)

rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I "$fw" -F "$t/resources.ap_" -J "$t/generated-sources/r" --extra-packages "${pkgs#:}"

# One full R (the app's); every other package's R inherits its fields.
r="$t/generated-sources/r/${app//.//}/R.java"
sed -i 's/public static final class/public static class/' "$r"
types=$(sed -n 's/^ *public static class \([A-Za-z_]*\) {.*/\1/p' "$r")
find "$t/generated-sources/r" -name R.java | while read -r f; do
  [ "$f" = "$r" ] && continue
  p=$(sed -n 's/^package \(.*\);/\1/p' "$f")
  { echo "package $p;"; echo "public final class R {"
    for ty in $types; do echo "  public static final class $ty extends $app.R.$ty {}"; done
    echo "}"; } > "$f"
done
