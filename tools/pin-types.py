#!/usr/bin/env python3
"""Give every resource type that the app's public.xml does not pin a type id of its own, leaving
type id 1 empty.
usage: pin-types.py R_JAVA APP_PUBLIC_XML OUT_XML
aapt v1 stops ("First type is not attr!") when the type in slot 1 is not attr. The app pins its
attributes at 0x7f04.... (for the raw ids of app.nav.StyleableAttrs), so the other types get
public ids too: those the app pins keep theirs, the rest take 2, 3, ... around them, through one
entry each (the other entries of a type are placed around it). R_JAVA is the R.java of a first
aapt pass without the app's public.xml.
"""
import re, sys

r_java, app_public, out = sys.argv[1:4]
pinned = {t: int(i, 16) for t, i in
          re.findall(r'<public\s+type="(\w+)"[^>]*id="0x7f([0-9a-fA-F]{2})', open(app_public).read())}
used = set(pinned.values()) | {1}
lines, type_id = [], 2
for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', open(r_java).read(), re.S):
    kind, body = m.group(1), m.group(2)
    if kind == 'styleable' or kind in pinned:
        continue
    while type_id in used:
        type_id += 1
    names = re.findall(r'public static final int (\w+)=', body)
    if kind == 'style':  # R turns the dots of style names into '_': take a name without either
        names = [n for n in names if '_' not in n] or names
    lines.append(f'    <public type="{kind}" name="{names[0]}" id="0x7f{type_id:02x}0000" />')
    used.add(type_id)
open(out, 'w').write('<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
