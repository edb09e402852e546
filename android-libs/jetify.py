#!/usr/bin/env python3
"""Maps the old support-library names that ARouter 1.5.2 was built against onto their AndroidX classes, as
Android's Jetifier does in a Gradle build: each class file's constant pool is rewritten (UTF-8 entries only).
  jetify.py DIR            rewrites the .class files under DIR in place
  jetify.py IN.jar OUT.jar writes a rewritten copy of a jar"""
import os, struct, sys, zipfile

MAP = [(b'android/support/v4/app/ActivityOptionsCompat', b'androidx/core/app/ActivityOptionsCompat'),
       (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat'),
       (b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
       (b'android/support/annotation/', b'androidx/annotation/'),
       (b'android.support.v4.app.Fragment', b'androidx.fragment.app.Fragment')]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    if data[:4] != b'\xca\xfe\xba\xbe' or b'android' not in data:
        return data
    count = struct.unpack('>H', data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in MAP:
                text = text.replace(old, new)
            out.append(b'\x01' + struct.pack('>H', len(text)) + text)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)


if __name__ == '__main__':
    if len(sys.argv) == 2:
        for d, _, files in os.walk(sys.argv[1]):
            for f in files:
                if f.endswith('.class'):
                    path = os.path.join(d, f)
                    with open(path, 'rb') as fh:
                        data = fh.read()
                    new = jetify(data)
                    if new != data:
                        with open(path, 'wb') as fh:
                            fh.write(new)
    else:
        with zipfile.ZipFile(sys.argv[1]) as zin, zipfile.ZipFile(sys.argv[2], 'w', zipfile.ZIP_DEFLATED) as zout:
            for item in zin.infolist():
                data = zin.read(item.filename)
                zout.writestr(item, jetify(data) if item.filename.endswith('.class') else data)
