#!/usr/bin/env python3
"""The build's source set: every file under src/main/java and stubs/java that no line of tools/exclude/*.txt names.

A line is a path relative to src/main/java (or to stubs/java), a folder ending in '/', or a glob; '#' starts a comment.
The chosen files are linked into OUT (target/src-selected), the one source root that kotlinc and javac read.
"""
import fnmatch, os, shutil, sys

base, out = sys.argv[1], sys.argv[2]
patterns = []
exdir = os.path.join(base, 'tools', 'exclude')
for name in sorted(os.listdir(exdir)):
    if name.endswith('.txt'):
        for line in open(os.path.join(exdir, name), encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                patterns.append(line)


def excluded(rel):
    for p in patterns:
        if p.endswith('/') and rel.startswith(p) or rel == p or fnmatch.fnmatchcase(rel, p):
            return True
    return False


shutil.rmtree(out, ignore_errors=True)
count = skipped = 0
for root in ('src/main/java', 'stubs/java'):
    top = os.path.join(base, root)
    for d, _, files in os.walk(top):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            src = os.path.join(d, f)
            rel = os.path.relpath(src, top)
            if excluded(rel):
                skipped += 1
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(src, dst)
            count += 1
print(f'[select-sources] {count} files in the build, {skipped} excluded (tools/exclude/*.txt)')
