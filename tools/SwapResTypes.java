// Build tool: swaps two resource type ids in the aapt-built resource apk and R.txt (run by tools/android-res.sh).
import java.io.*;
import java.nio.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Swaps two resource type ids of package 0x7f everywhere in an aapt-built resource apk (resources.arsc and
 * every binary XML) and in an R.txt.  aapt v1 insists that type 0x01 is "attr"; this moves another type
 * (e.g. anim, as in an aapt2-built R.java) to 0x01 afterwards.
 * Usage: java SwapResTypes.java resources.ap_ R.txt 0x01 0x03
 */
public class SwapResTypes {
  static int a, b;

  static int swap(int id) {
    if ((id >>> 24) != 0x7f) return id;
    int t = (id >> 16) & 0xff;
    return t == a ? (id & 0xff00ffff) | (b << 16) : t == b ? (id & 0xff00ffff) | (a << 16) : id;
  }

  static void value(ByteBuffer bb, int at) {            // Res_value: u16 size, u8 res0, u8 type, u32 data
    int type = bb.get(at + 3) & 0xff;
    if (type == 1 || type == 2 || type == 7 || type == 8) bb.putInt(at + 4, swap(bb.getInt(at + 4)));
  }

  static void arsc(ByteBuffer bb) {
    int pos = bb.getShort(2) & 0xffff;                    // after ResTable_header
    while (pos < bb.limit()) {
      int type = bb.getShort(pos) & 0xffff, size = bb.getInt(pos + 4);
      if (type == 0x0200) pkg(bb, pos, size);
      pos += size;
    }
  }

  static void pkg(ByteBuffer bb, int p, int psize) {
    if (bb.getInt(p + 8) != 0x7f) return;
    int typeStrings = p + bb.getInt(p + 8 + 4 + 256);
    int offs = typeStrings + (bb.getShort(typeStrings + 2) & 0xffff);    // string offsets follow the pool header
    int oa = bb.getInt(offs + 4 * (a - 1)), ob = bb.getInt(offs + 4 * (b - 1));
    bb.putInt(offs + 4 * (a - 1), ob);
    bb.putInt(offs + 4 * (b - 1), oa);
    int pos = p + (bb.getShort(p + 2) & 0xffff);
    while (pos < p + psize) {
      int type = bb.getShort(pos) & 0xffff, size = bb.getInt(pos + 4);
      if (type == 0x0202 || type == 0x0201) {            // typeSpec / type: u8 id at +8
        int id = bb.get(pos + 8) & 0xff;
        bb.put(pos + 8, (byte) (id == a ? b : id == b ? a : id));
      }
      if (type == 0x0201) {
        int count = bb.getInt(pos + 12), entries = pos + bb.getInt(pos + 16), header = bb.getShort(pos + 2) & 0xffff;
        for (int i = 0; i < count; i++) {
          int off = bb.getInt(pos + header + 4 * i);
          if (off == -1) continue;
          int e = entries + off, esize = bb.getShort(e) & 0xffff, flags = bb.getShort(e + 2) & 0xffff;
          if ((flags & 1) == 0) { value(bb, e + esize); continue; }
          bb.putInt(e + 8, swap(bb.getInt(e + 8)));       // parent style
          int n = bb.getInt(e + 12);
          for (int m = 0, at = e + esize; m < n; m++, at += 12) {
            bb.putInt(at, swap(bb.getInt(at)));           // attribute id (style item name)
            value(bb, at + 4);
          }
        }
      }
      pos += size;
    }
  }

  static void xml(ByteBuffer bb) {
    int pos = bb.getShort(2) & 0xffff;
    while (pos < bb.limit()) {
      int type = bb.getShort(pos) & 0xffff, header = bb.getShort(pos + 2) & 0xffff, size = bb.getInt(pos + 4);
      if (type == 0x0180) for (int i = pos + 8; i < pos + size; i += 4) bb.putInt(i, swap(bb.getInt(i)));
      if (type == 0x0102) {                               // start element: attributes with typed values
        int ext = pos + header, start = bb.getShort(ext + 8) & 0xffff, asz = bb.getShort(ext + 10) & 0xffff;
        int count = bb.getShort(ext + 12) & 0xffff;
        for (int i = 0; i < count; i++) value(bb, ext + start + i * asz + 12);
      }
      if (type == 0x0104) value(bb, pos + header + 4);   // CDATA typed data
      pos += size;
    }
  }

  public static void main(String[] args) throws Exception {
    a = Integer.decode(args[2]);
    b = Integer.decode(args[3]);
    Path apk = Paths.get(args[0]), tmp = Paths.get(args[0] + ".tmp");
    try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (ZipEntry ze : Collections.list(in.entries())) {
        byte[] data = in.getInputStream(ze).readAllBytes();
        ByteBuffer bb = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (ze.getName().equals("resources.arsc")) arsc(bb);
        else if (ze.getName().endsWith(".xml") && data.length > 8 && bb.getShort(0) == 0x0003) xml(bb);
        ZipEntry o = new ZipEntry(ze.getName());
        o.setMethod(ze.getMethod());
        if (ze.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32();
          crc.update(data);
          o.setSize(data.length);
          o.setCrc(crc.getValue());
        }
        out.putNextEntry(o);
        out.write(data);
        out.closeEntry();
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    Path rtxt = Paths.get(args[1]);
    Matcher m = Pattern.compile("0x7f([0-9a-f]{2})([0-9a-f]{4})").matcher(Files.readString(rtxt));
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, String.format("0x%08x", swap((int) Long.parseLong(m.group().substring(2), 16))));
    m.appendTail(sb);
    Files.writeString(rtxt, sb.toString());
  }
}
