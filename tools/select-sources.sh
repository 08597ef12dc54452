#!/usr/bin/env bash
# select-sources.sh SRC_DIR EXCLUDE_LIST OUT_DIR
# Copies every source file of SRC_DIR into OUT_DIR except those named in EXCLUDE_LIST
# (one path relative to SRC_DIR a line; '#' starts a comment), so that the build compiles the rest.
set -euo pipefail
src=$1 list=$2 out=$3
rm -rf "$out"; mkdir -p "$out"
(cd "$src" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$out.all"
grep -v '^\s*#' "$list" | sed '/^\s*$/d' | sort -u > "$out.excluded"
comm -23 "$out.all" "$out.excluded" > "$out.included"
(cd "$src" && tar cf - -T "$out.included") | (cd "$out" && tar xf -)
echo "select-sources: $(wc -l < "$out.included") of $(wc -l < "$out.all") source files selected into $out"
