#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml (and the id items in values/ids.xml) so that every
resource the project defines keeps the numeric id the first commit's *Res classes give it.
Run it after adding or removing a resource: python3 tools/pin_resources.py"""
import os, re, glob

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
java = os.path.join(top, 'src/main/java/com/example/windflowers')
res = os.path.join(top, 'src/main/res')
classes = {'layout': 'LayoutRes', 'id': 'ViewIds', 'string': 'StringRes', 'drawable': 'DrawableResources',
           'color': 'ColorResources', 'dimen': 'DimenResources', 'raw': 'RawRes', 'integer': 'IntegerValues'}

pins = {}
for typ, cls in classes.items():
    text = open(os.path.join(java, cls + '.java')).read()
    pins[typ] = {n: int(v, 0) for n, v in re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', text)}

defined = {t: set() for t in classes}
for d in glob.glob(os.path.join(res, '*')):
    kind = os.path.basename(d).split('-')[0]
    for f in glob.glob(os.path.join(d, '*')):
        name = os.path.basename(f).split('.')[0]
        if kind in ('layout', 'drawable', 'raw', 'color'):
            defined[kind].add(name)
        if f.endswith('.xml') and os.path.basename(f) not in ('public.xml', 'ids.xml'):
            text = open(f, encoding='utf-8').read()
            for typ, n in re.findall(r'<(string|color|dimen|integer)\s+name="(\w+)"', text):
                defined[typ].add(n)
            for n in re.findall(r'<item\s+[^>]*type="(\w+)"[^>]*name="(\w+)"', text):
                defined[n[0]].add(n[1]) if n[0] in defined else None
            for n in re.findall(r'@\+?id/(\w+)', text):
                defined['id'].add(n)

# every pinned id that the code or a layout names is declared in ids.xml
used = set(defined['id'])
for f in glob.glob(os.path.join(top, 'src/main/java/**/*.java'), recursive=True):
    used.update(re.findall(r'\bR\.id\.(\w+)', open(f, encoding='utf-8').read()))
ids = sorted(n for n in used if n in pins['id'])
defined['id'] = set(ids)

with open(os.path.join(res, 'values/ids.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for n in ids:
        out.write('    <item type="id" name="%s"/>\n' % n)
    out.write('</resources>\n')

with open(os.path.join(res, 'values/public.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- ids from the first commit\'s *Res classes; written by tools/pin_resources.py -->\n<resources>\n')
    for typ in classes:
        for n in sorted(defined[typ]):
            if n in pins[typ]:
                out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (typ, n, pins[typ][n]))
    out.write('</resources>\n')
