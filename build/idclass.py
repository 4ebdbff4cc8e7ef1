#!/usr/bin/env python3
"""Writes (or rewrites) a resource-id class that the code imports but the tree lacks, as aliases
of the app's R: one field per member that the built sources (src/main/java) read.
usage: build/idclass.py <fully.qualified.Class> <layout|id|color|dimen|string|drawable|style|mipmap|raw|anim|array>
For type id, each name is also declared in src/main/res/values/ids.xml."""
import os, re, sys

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
src = os.path.join(root, 'src/main/java')
fq, rtype = sys.argv[1], sys.argv[2]
pkg, simple = fq.rsplit('.', 1)
names = set()
for d, _, fs in os.walk(src):
    for f in fs:
        p = os.path.join(d, f)
        text = open(p, encoding='utf-8', errors='replace').read()
        same = re.search(r'^package ' + re.escape(pkg) + r';?\s*$', text, re.M)
        if same or re.search(r'^import ' + re.escape(fq) + r';?\s*$', text, re.M):
            names.update(re.findall(r'\b' + simple + r'\.([a-z][A-Za-z0-9_]*)\b', text))
        names.update(re.findall(r'\b' + re.escape(fq) + r'\.([a-z][A-Za-z0-9_]*)\b', text))
out = os.path.join(src, *pkg.split('.'), simple + '.java')
os.makedirs(os.path.dirname(out), exist_ok=True)
with open(out, 'w') as w:
    w.write(f'package {pkg};\n\nimport com.drarovan.hhome.R;\n\n')
    w.write(f'/**\n * The {rtype} resources that the code names through this class, as aapt numbers them.\n */\n')
    w.write(f'public final class {simple} {{\n')
    w.write(f'    private {simple}() {{\n    }}\n\n')
    for n in sorted(names):
        w.write(f'    public static final int {n} = R.{rtype}.{n};\n')
    w.write('}\n')
if rtype == 'id':
    ids = os.path.join(root, 'src/main/res/values/ids.xml')
    have = set(re.findall(r'name="([^"]+)"', open(ids).read())) if os.path.exists(ids) else set()
    allids = sorted(have | names)
    with open(ids, 'w') as w:
        w.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for n in allids:
            w.write(f'    <item type="id" name="{n}" />\n')
        w.write('</resources>\n')
print(out, len(names), 'names')
