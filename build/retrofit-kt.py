#!/usr/bin/env python3
"""One-off mend: a Retrofit interface that the tree holds in Java as Kotlin compiles suspend
functions (a trailing Continuation parameter, returning Object) is written back as the Kotlin
interface its Kotlin callers need, with the same annotations, paths and comments.
usage: build/retrofit-kt.py path/to/Api.java   (writes path/to/Api.kt and removes the .java)"""
import re, sys, os

PRIM = {'int': 'Int', 'long': 'Long', 'boolean': 'Boolean', 'double': 'Double', 'float': 'Float',
        'Integer': 'Int', 'Object': 'Any', 'Long': 'Long', 'Boolean': 'Boolean', 'Double': 'Double'}

def ktype(t):
    t = t.strip().replace('? super ', '').replace('? extends ', '')
    t = re.sub(r'\b(int|long|boolean|double|float|Integer|Object|Long|Boolean|Double)\b', lambda m: PRIM[m.group(1)], t)
    return t

def split_params(s):
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch in '<(': depth += 1
        if ch in '>)': depth -= 1
        if ch == ',' and depth == 0:
            out.append(cur.strip()); cur = ''
        else:
            cur += ch
    if cur.strip(): out.append(cur.strip())
    return out

src = sys.argv[1]
java = open(src, encoding='utf-8').read()
lines = java.split('\n')
out = []
for line in lines:
    s = line
    if re.match(r'\s*import .*;\s*$', s):
        s = s.rstrip().rstrip(';')
        if 'kotlin.coroutines.Continuation' in s:
            continue
    s = re.sub(r'@Headers\(\{(.*)\}\)', r'@Headers(\1)', s)
    m = re.match(r'^(\s*)(.+?)\s+(\w+)\((.*)\);\s*$', s)
    if m and not s.strip().startswith(('*', '/', '@', 'import', 'package')):
        ind, ret, name, params = m.groups()
        ps = split_params(params)
        suspend = False
        if ps and ps[-1].startswith('Continuation<'):
            suspend = True
            ret = re.match(r'Continuation<(.*)>\s+\w+$', ps[-1]).group(1)
            ps = ps[:-1]
        kps = []
        for p in ps:
            pm = re.match(r'^((?:@[\w.]+(?:\([^)]*\))?\s+)*)(.+?)\s+(\w+)$', p)
            ann, typ, pname = pm.groups()
            kps.append(f'{ann}{pname}: {ktype(typ)}')
        s = f'{ind}{"suspend " if suspend else ""}fun {name}({", ".join(kps)}): {ktype(ret)}'
    s = re.sub(r'^public interface (\w+) \{', r'interface \1 {', s)
    s = re.sub(r'^package (.*);', r'package \1', s)
    out.append(s)
dst = src[:-5] + '.kt'
open(dst, 'w', encoding='utf-8').write('\n'.join(out))
os.remove(src)
print('wrote', dst)
