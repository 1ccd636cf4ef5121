#!/bin/bash
# Android resources without Gradle: jetify + explode the AARs that Maven copied, then compile app and
# AAR resources with Debian's aapt (v1, Android 10) against API-29 framework-res.
# Outputs: $GEN_DIR/**/R.java (the app's R plus one R per AAR package, via --extra-packages) and
# $RES_APK (resources.arsc + compiled XML + manifest), which Robolectric loads through
# com/android/tools/test_config.properties (android_resource_apk).
# Run by maven-antrun-plugin in generate-sources; every input comes in the environment (see pom.xml).
set -euo pipefail
: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${MANIFEST:?}" "${APP_RES:?}" "${AAR_FILES:?}" "${AAR_DIR:?}" "${GEN_DIR:?}" "${RES_APK:?}"
JETIFIED_DIR=${JETIFIED_DIR:-$(dirname "$AAR_DIR")/aar-jetified}
here=$(cd "$(dirname "$0")" && pwd)

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

# 1. Jetify. AARs from outside androidx/material (copy-dependencies prependGroupId puts the groupId in
#    the file name) may be compiled against the old support library: SmartRefreshLayout 2.x
#    (io.github.scwang90) references android.support.v4.view.NestedScrollingParent etc.
#    Jetifier rewrites them to androidx, as AGP does with android.enableJetifier=true.
mkdir -p "$JETIFIED_DIR"
jargs=()
for f in "$AAR_FILES"/*.aar; do
  [ -e "$f" ] || continue
  case "$(basename "$f")" in androidx.*|com.google.android.material.*) continue;; esac
  o="$JETIFIED_DIR/$(basename "$f")"
  if [ ! -e "$o" ] || [ "$f" -nt "$o" ]; then jargs+=("$f" "$o"); fi
done
if [ ${#jargs[@]} -gt 0 ]; then
  : "${JETIFIER_CP:?JETIFIER_CP (class path of jetifier-processor) is needed to jetify}"
  "${JAVA:-java}" -cp "$JETIFIER_CP" "$here/Jetify.java" "${jargs[@]}"
fi

# 2. aapt v1 cannot read some aapt2-era constructs of AAR resources; fix them in the exploded copy:
#  - <id name="x"/>                       -> <item type="id" name="x"/>   (savedstate, lifecycle:
#                                             "Found tag id where item is expected")
#  - <attr format="f" name="android:x"/>  -> <attr name="android:x"/>     (constraintlayout 2.0.1:
#                                             "Attribute "android:alpha" has already been defined")
#  - "@id/x" (forward/cross-file ref)     -> "@+id/x"                     (material 1.4.0 layouts:
#                                             "No resource found that matches the given name")
fix_res() { # exploded-aar-dir
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -E -i \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  find "$1/res" -name '*.xml' -not -path '*/values*' -type f -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

# 3. Explode: x.aar -> $AAR_DIR/x/ (the jetified copy when there is one). Test-scope AARs
#    (Robolectric's androidx.test:monitor, espresso-idling-resource) -> $AAR_TEST_DIR.
explode() { # src-dir dest-dir [skip-dir]
  local src=$1 dst=$2 skip=${3:-} f n a
  mkdir -p "$dst"
  [ -d "$src" ] || return 0
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar)
    [ -n "$skip" ] && [ -e "$skip/$n.aar" ] && continue
    a=$f; [ -e "$JETIFIED_DIR/$n.aar" ] && a=$JETIFIED_DIR/$n.aar
    if [ ! -d "$dst/$n" ] || [ "$a" -nt "$dst/$n" ]; then
      rm -rf "${dst:?}/$n"; mkdir -p "$dst/$n"
      (cd "$dst/$n" && "${JAR:-jar}" xf "$a")
      fix_res "$dst/$n"
    fi
  done
  # drop AARs no longer among the dependencies
  for d in "$dst"/*/; do
    [ -d "$d" ] || continue
    n=$(basename "$d"); [ -e "$src/$n.aar" ] || rm -rf "$d"
  done
}
explode "$AAR_FILES" "$AAR_DIR"
[ -n "${AAR_TEST_FILES:-}" ] && explode "$AAR_TEST_FILES" "$AAR_TEST_DIR" "$AAR_FILES"

# 4. aapt. With several -S, the first match wins (the others are overlays: --auto-add-overlay).
#    App res first; then AARs in the order of $AAR_ORDER (optional file, one exploded dir name per
#    line, dependents before their dependencies), then the rest alphabetically. (No resource is
#    defined by two of the AARs pinned in pom.xml, so their order does not matter today.)
dirs=()
if [ -n "${AAR_ORDER:-}" ] && [ -f "$AAR_ORDER" ]; then
  while read -r n; do [ -n "$n" ] && [ -d "$AAR_DIR/$n" ] && dirs+=("$AAR_DIR/$n"); done < <(grep -v '^#' "$AAR_ORDER" || true)
fi
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  case " ${dirs[*]-} " in *" $d "*) ;; *) dirs+=("$d");; esac
done
res_args=(-S "$APP_RES")
pkgs=()
for d in "${dirs[@]}"; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
asset_args=()
[ -n "${APP_ASSETS:-}" ] && [ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")

# up to date? (then R.java stays untouched and javac does not recompile everything on each build)
stamp="$RES_APK.inputs"
inputs="${res_args[*]} ${asset_args[*]-} $extra"
check=("$MANIFEST" "$APP_RES" "$AAR_DIR" "$0")
[ ${#asset_args[@]} -gt 0 ] && check+=("$APP_ASSETS")
if [ -f "$RES_APK" ] && [ -d "$GEN_DIR" ] && [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$inputs" ] \
   && [ -z "$(find "${check[@]}" -newer "$RES_APK" -print -quit)" ]; then
  echo "aapt: resources up to date"
  exit 0
fi

rm -rf "$GEN_DIR"; mkdir -p "$GEN_DIR" "$(dirname "$RES_APK")"
set -x
"$AAPT" package -f -m \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  --auto-add-overlay \
  --no-version-vectors \
  --extra-packages "$extra" \
  -J "$GEN_DIR" \
  -F "$RES_APK"
{ set +x; } 2>/dev/null
# the project checks in its own Manifest.java (permission constants): keep only aapt's R classes
find "$GEN_DIR" -name Manifest.java -delete
echo "$inputs" > "$stamp"
