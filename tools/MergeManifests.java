// Build tool: merges the AARs' manifests into the app manifest (run by tools/android-res.sh).
import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * A small stand-in for AGP's manifest merger: library permissions and application components
 * (activity, service, receiver, provider, meta-data, ...) are added to the app manifest; an element that
 * already exists (same tag and android:name, e.g. Firebase's ComponentDiscoveryService) gets the missing
 * children (its meta-data). ${applicationId} and relative class names are resolved. No tools: rules.
 * Usage: java MergeManifests.java out.xml app/AndroidManifest.xml lib1/AndroidManifest.xml ...
 */
public class MergeManifests {
  static final String A = "http://schemas.android.com/apk/res/android";

  static String key(Node n) {
    return n instanceof Element e ? e.getTagName() + "|" + e.getAttributeNS(A, "name") : null;
  }

  static Element find(Element parent, String key) {
    for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling()) if (key.equals(key(c))) return (Element) c;
    return null;
  }

  static void resolve(Element e, String appPkg, String libPkg) {
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++) {
      Attr a = (Attr) attrs.item(i);
      String v = a.getValue().replace("${applicationId}", appPkg);
      if (A.equals(a.getNamespaceURI()) && a.getLocalName().equals("name") && v.startsWith(".")) v = libPkg + v;
      a.setValue(v);
    }
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element ce) resolve(ce, appPkg, libPkg);
  }

  public static void main(String[] args) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    Document app = f.newDocumentBuilder().parse(new File(args[1]));
    Element manifest = app.getDocumentElement(), application = (Element) manifest.getElementsByTagName("application").item(0);
    String pkg = manifest.getAttribute("package");
    for (int i = 2; i < args.length; i++) {
      Element lib = f.newDocumentBuilder().parse(new File(args[i])).getDocumentElement();
      String libPkg = lib.getAttribute("package");
      for (Node n = lib.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (!(n instanceof Element e) || e.getTagName().equals("uses-sdk")) continue;
        if (e.getTagName().equals("application")) {
          for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (!(c instanceof Element ce)) continue;
            Element have = find(application, key(ce));
            if (have == null) {
              Element copy = (Element) app.importNode(ce, true);
              resolve(copy, pkg, libPkg);
              application.appendChild(copy);
            } else {
              for (Node cc = ce.getFirstChild(); cc != null; cc = cc.getNextSibling()) {
                if (cc instanceof Element cce && find(have, key(cce)) == null) {
                  Element copy = (Element) app.importNode(cce, true);
                  resolve(copy, pkg, libPkg);
                  have.appendChild(copy);
                }
              }
            }
          }
        } else if (find(manifest, key(e)) == null) {
          Element copy = (Element) app.importNode(e, true);
          resolve(copy, pkg, libPkg);
          manifest.insertBefore(copy, application);
        }
      }
    }
    var t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    t.transform(new DOMSource(app), new StreamResult(new File(args[0])));
  }
}
