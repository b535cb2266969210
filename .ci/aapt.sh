#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path
# (the build output folder) and links all resources with one aapt call, which writes R.
# com.aliyun.vodplayer gets an R too: the player view files of the first commit read their
# resources (kept in src/main/res) through that package.
set -e
B=${1:-target}
X=$B/aar-x; CLS=$B/classes; GEN=$B/generated-sources/r
mkdir -p "$X" "$CLS" "$GEN" "$B/res"
res=(); pkgs=()
for f in "$B"/aar/*.aar; do
  n=$(basename "$f" .aar); d=$X/$n
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d "$CLS" -x "META-INF/*" >/dev/null 2>&1 || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$CLS" -x "META-INF/*" >/dev/null 2>&1 || true; done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$GEN" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}"):com.aliyun.vodplayer" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$B/res/resources.ap_"
