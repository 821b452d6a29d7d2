#!/usr/bin/env python3
"""Make resources written for aapt2 acceptable to aapt v1. Edits the given res dirs in place.
values*/*.xml:
 - <id name="x"/>                                   -> <item type="id" name="x"/>
 - <attr format=".." name="android:x"/> in a styleable -> <attr name="android:x"/>  (v1: 'already defined')
 - duplicate <attr name="x"/> inside one <declare-styleable> -> keep the first
other *.xml (layout, xml, menu, navigation, ...):
 - attribute values "@id/x" -> "@+id/x"   (aapt v1 rejects forward references to ids)
"""
import glob, os, re, sys

ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)')
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR = re.compile(r'[ \t]*<attr\s[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)[ \t]*\n?', re.S)
ANDROID_ATTR_FORMAT = re.compile(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")')
ANDROID_ATTR_FORMAT2 = re.compile(r'<attr\s+(name="android:[^"]+")\s+format="[^"]*"')

def fix_styleable(m):
    seen = set()
    def one(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return a.group(0)
    body = ANDROID_ATTR_FORMAT.sub(r'<attr \1', m.group(2))
    body = ANDROID_ATTR_FORMAT2.sub(r'<attr \1', body)
    return m.group(1) + ATTR.sub(one, body) + m.group(3)

for res in sys.argv[1:]:
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        s = open(f, encoding='utf-8').read()
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            t = ID_TAG.sub(r'<item type="id" name="\1"/>', s)
            t = STYLEABLE.sub(fix_styleable, t)
        else:
            t = s.replace('"@id/', '"@+id/')
        if t != s:
            open(f, 'w', encoding='utf-8').write(t)
