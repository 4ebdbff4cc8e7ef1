#!/usr/bin/env python3
"""Pins in src/main/res/values/public.xml every resource that the built code (src/main/java)
names through a constant class holding fixed numbers (DrawableIds, ViewIds, ...), so that aapt
gives each name the number the code was written with. The type of each number (its 0x7fTT____
byte) is read from the name of the classes that hold numbers of that byte."""
import os, re, collections

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
src = os.path.join(root, 'src/main/java')
FIELD = re.compile(r'\b(?:public\s+)?static\s+final\s+int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d{9,10})\s*;')
ASSIGN = re.compile(r'^\s*(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d{9,10})\s*;', re.M)
KOTLIN = re.compile(r'\bconst\s+val\s+(\w+)\s*(?::\s*Int)?\s*=\s*(0x[0-9a-fA-F]+|\d{9,10})\b')
TYPES = [('drawable', 'drawable'), ('layout', 'layout'), ('color', 'color'), ('dimen', 'dimen'),
         ('string', 'string'), ('style', 'style'), ('mipmap', 'mipmap'), ('raw', 'raw'), ('anim', 'anim'),
         ('attr', 'attr'), ('icon', 'mipmap'), ('picture', 'drawable'), ('view', 'id'), ('id', 'id')]

classes = {}  # fq -> {name: value}
files = {}
for d, _, fs in os.walk(src):
    for f in fs:
        p = os.path.join(d, f)
        t = open(p, encoding='utf-8', errors='replace').read()
        files[p] = t
        vals = {n: int(v, 0) for n, v in FIELD.findall(t) + ASSIGN.findall(t) + KOTLIN.findall(t)}
        vals = {n: v for n, v in vals.items() if (v >> 24) == 0x7f}
        if len(vals) >= 1:
            pkg = re.search(r'^package\s+([\w.]+)', t, re.M).group(1)
            classes[pkg + '.' + os.path.splitext(f)[0]] = vals

votes = collections.defaultdict(collections.Counter)
for fq, vals in classes.items():
    simple = fq.rsplit('.', 1)[1].lower()
    for key, rtype in TYPES:
        if key in simple:
            for v in vals.values():
                votes[(v >> 16) & 0xff][rtype] += 1
            break
bytetype = {b: c.most_common(1)[0][0] for b, c in votes.items()}

pins = {}
for p, t in files.items():
    pkg = re.search(r'^package\s+([\w.]+)', t, re.M)
    pkg = pkg.group(1) if pkg else ''
    for fq, vals in classes.items():
        cpkg, simple = fq.rsplit('.', 1)
        if cpkg == pkg or re.search(r'^import\s+' + re.escape(fq) + r';?\s*$', t, re.M):
            for m in set(re.findall(r'\b' + simple + r'\.(\w+)\b', t)):
                if m in vals:
                    v = vals[m]
                    rtype = bytetype.get((v >> 16) & 0xff)
                    if rtype is None:
                        raise SystemExit(f'no type for {fq}.{m} = {hex(v)}')
                    old = pins.get((rtype, m))
                    if old is not None and old != v:
                        raise SystemExit(f'{rtype}/{m}: {hex(old)} and {hex(v)}')
                    pins[(rtype, m)] = v

skipped = []
out = os.path.join(root, 'src/main/res/values/public.xml')
with open(out, 'w') as w:
    w.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/pin-ids.py: the numbers the code holds for these names. -->\n<resources>\n')
    for (rtype, name), v in sorted(pins.items(), key=lambda kv: kv[1]):
        if (v >> 16) & 0xff == 0x01 and rtype != 'attr':
            # aapt (1) makes attr type 1, so another type's number there cannot be kept.
            skipped.append(f'{rtype}/{name}')
            continue
        w.write(f'    <public type="{rtype}" name="{name}" id="0x{v:08x}" />\n')
    w.write('</resources>\n')
print(len(pins) - len(skipped), 'pins;', 'not pinned (type 1 is attr in aapt):', skipped, {hex(b): t for b, t in sorted(bytetype.items())})
