#!/usr/bin/env bash
# aapt-r.sh MANIFEST APP_RES_DIR AAR_INDEX GEN_DIR RES_APK [OWN_PACKAGES_FILE]
#   MANIFEST      the app's AndroidManifest.xml (its package= gets the main R)
#   APP_RES_DIR   the app's res/ (highest priority; may hold res/values/public.xml); an assets/
#                 beside it is packed into RES_APK
#   AAR_INDEX     android-libs/target/aar/index.txt ("<package> <aar dir> <res dir|->" per AAR)
#   GEN_DIR       where R.java files go (a source root for kotlinc + javac)
#   RES_APK       compiled resources (resources.arsc + binary XML + manifest) for Robolectric
#   OWN_PACKAGES_FILE  further packages of the app's own code that import an R class, one a line;
#                 each gets the app's own symbols (those no AAR declares) with their final ids
# Uses Debian's aapt (package aapt) with -I Debian's framework-res.apk (package
# android-framework-res, Android 10 = API 29); aapt cannot read an android-all jar.
set -euo pipefail
manifest=$1 appres=$2 index=$3 gen=$4 apk=$5 ownfile=${6:-}
here=$(cd "$(dirname "$0")" && pwd)
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt-r: no aapt: apt-get install aapt android-framework-res" >&2; exit 1; }
[[ -f $FRAMEWORK ]] || { echo "aapt-r: no $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

stamp=$gen/.aapt-stamp
# the app's assets/ beside its res/ (fonts the code loads by name) go into the apk too
assets=$(dirname "$appres")/assets
assetargs=(); [[ -d $assets ]] && assetargs=(-A "$assets")
newest=$(find "$manifest" "$appres" "${assetargs[@]:1}" "$index" "$here" $ownfile -newer "$stamp" -print -quit 2>/dev/null || true)
if [[ -f $stamp && -f $apk && -z $newest ]]; then echo "aapt-r: up to date"; exit 0; fi
t0=$(date +%s%N)

# 1. Stage a copy of the app's res (src/main/res is never edited) and make it aapt-v1 friendly:
#    - aapt_compat_fix (see aapt-compat.sh)
#    - Debian's aapt has no "navigation" resource type: res/navigation[-q]/*.xml -> res/xml[-q]/
#      and "@navigation/" -> "@xml/"; step 3 gives the app's R classes a class "navigation"
#      mirroring those ids (R.navigation.x == R.xml.x); NavInflater only calls getXml(id).
source "$here/aapt-compat.sh"
staged=$(dirname "$apk")/res-staged
rm -rf "$staged"; mkdir -p "$(dirname "$staged")"; cp -a "$appres" "$staged"
navnames=()
for nd in "$staged"/navigation*; do
  [[ -d $nd ]] || continue
  xd=$staged/xml${nd##*/navigation}; mkdir -p "$xd"
  for f in "$nd"/*.xml; do
    n=$(basename "$f" .xml)
    [[ -e $xd/$n.xml ]] && { echo "aapt-r: $n.xml is both navigation and xml" >&2; exit 1; }
    mv "$f" "$xd/"; navnames+=("$n")
  done
  rmdir "$nd"
done
((${#navnames[@]})) && { grep -rl --include='*.xml' '@navigation/' "$staged" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
aapt_compat_fix "$staged"

# 2. One aapt run: app res first (first -S wins), then each AAR's res in Maven's order.
#    R.java only for the manifest package (final ids); own packages get theirs in step 5.
args=(-S "$staged")
while read -r pkg dir res; do [[ $res != - ]] && args+=(-S "$res"); done <"$index"
rm -rf "$gen"; mkdir -p "$gen" "$(dirname "$apk")"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${args[@]}" "${assetargs[@]}" -I "$FRAMEWORK" \
  -J "$gen" --output-text-symbols "$gen" \
  -F "$apk"
symbols=$gen/R.txt

# 3. "navigation" mirror class in the app's own R classes
if ((${#navnames[@]})); then
  names=$(printf '%s\n' "${navnames[@]}" | sort -u | paste -sd'|' -)
  find "$gen" -name R.java | while read -r r; do
    awk -v names="^($names)=" '
      /public static final class xml \{/ {inxml=1}
      inxml && /^    \}/ {inxml=0}
      inxml && /public static final int / { l=$0; sub(/.*public static final int /,"",l); if (l ~ names) nav = nav "        public static final int " l "\n" }
      {lines[NR]=$0}
      END { for (i=1;i<NR;i++) print lines[i]; printf "    public static final class navigation {\n%s    }\n", nav; print lines[NR] }
    ' "$r" >"$r.tmp" && mv "$r.tmp" "$r"
  done
fi

# 4. Library R classes, as the Android Gradle plugin makes them: one per AAR package, holding
#    exactly the symbols of that AAR's R.txt, with the app's final ids (from aapt's R.txt).
#    (aapt --extra-packages would give every library the whole table: 64 x 2 MB of source.)
nlib=0
while read -r pkg dir res; do
  [[ -s $dir/R.txt ]] || continue
  out=$gen/${pkg//.//}/R.java
  [[ -f $out ]] && continue          # same package twice (or an own package): keep the first
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    FNR==NR { key = $2 " " $3; app[key] = $0; next }      # app R.txt
    { key = $2 " " $3
      if (!(key in app)) { missing++; next }
      if (!(key in done)) { done[key]=1; split(app[key], f, " ")
        if (f[1] == "int[]") { v = app[key]; sub(/^[^{]*\{ */, "", v); sub(/ *\}.*$/, "", v)
          body[f[2]] = body[f[2]] "    public static final int[] " f[3] " = { " v " };\n" }
        else body[f[2]] = body[f[2]] "    public static final int " f[3] " = " f[4] ";\n"
        if (!(f[2] in seen)) { seen[f[2]]=1; order[++nt]=f[2] } } }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i=1;i<=nt;i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}"
          if (missing) printf "aapt-r: %s: %d R.txt symbols not in the app table\n", pkg, missing > "/dev/stderr" }
  ' "$symbols" "$dir/R.txt" >"$out"
  nlib=$((nlib+1))
done <"$index"
# 5. The app's own further packages: the symbols of the app's res (those in no AAR's R.txt),
#    with the final ids, and the navigation mirror.
libtxt=()
while read -r pkg dir res; do [[ -s $dir/R.txt ]] && libtxt+=("$dir/R.txt"); done <"$index"
navre=${navnames[*]+$(printf '%s\n' "${navnames[@]}" | sort -u | paste -sd'|' -)}
if [[ -n $ownfile && -f $ownfile ]]; then
  grep -vE '^\s*(#|$)' "$ownfile" | while read -r pkg; do
    out=$gen/${pkg//.//}/R.java
    mkdir -p "$(dirname "$out")"
    awk -v pkg="$pkg" -v nav="^(${navre:-^$})$" '
      FILENAME != ARGV[ARGC-1] { lib[$2 " " $3]=1; next }
      { if (($2 " " $3) in lib) next
        if ($1 == "int[]") { v=$0; sub(/^[^{]*\{ */, "", v); sub(/ *\}.*$/, "", v)
          body[$2] = body[$2] "    public static final int[] " $3 " = { " v " };\n" }
        else { body[$2] = body[$2] "    public static final int " $3 " = " $4 ";\n"
          if ($2 == "xml" && $3 ~ nav) { body["navigation"] = body["navigation"] "    public static final int " $3 " = " $4 ";\n"; if (!("navigation" in seen)) { seen["navigation"]=1; order[++nt]="navigation" } } }
        if (!($2 in seen)) { seen[$2]=1; order[++nt]=$2 } }
      END { print "package " pkg ";\n\npublic final class R {"
            for (i=1;i<=nt;i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
            print "}" }
    ' "${libtxt[@]}" "$symbols" >"$out"
  done
fi
touch "$stamp"
echo "aapt-r: R for $(find "$gen" -name R.java | wc -l) packages ($nlib from AAR R.txt), $(du -sh "$gen" | cut -f1) source, $(( ($(date +%s%N)-t0)/1000000 )) ms, $(stat -c %s "$apk")-byte $apk"
