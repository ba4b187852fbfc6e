// Stand-in for the runtime's SAX parser: raises <prefix>_StartElement(uri, name, attributes) and
// <prefix>_EndElement(uri, name, text) on the caller for each element.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

/**
 * Unlike B4A's SaxParser, this stub has no Parents list of the currently open element names, so a
 * handler sees only the uri, name and attributes or text that each event passes.
 */
public class SaxParser {
    private BA ba;

    public static class AttributesWrapper extends AbsObjectWrapper<Attributes> {
        public String GetValue(int index) {
            return getObject().getValue(index);
        }
    }

    public void Initialize(BA ba) {
        this.ba = ba;
    }

    public void Parse(InputStream in, String eventPrefix) throws Exception {
        final String start = (eventPrefix + "_startelement").toLowerCase(BA.cul);
        final String end = (eventPrefix + "_endelement").toLowerCase(BA.cul);
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(in, new DefaultHandler() {
            private final ArrayList<StringBuilderWrapper> texts = new ArrayList<StringBuilderWrapper>();

            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                StringBuilderWrapper text = new StringBuilderWrapper();
                text.Initialize();
                texts.add(text);
                AttributesWrapper atts = new AttributesWrapper();
                atts.setObject(attributes);
                ba.raiseEvent(null, start, uri, localName.length() > 0 ? localName : qName, atts);
            }

            @Override
            public void characters(char[] ch, int offset, int length) {
                texts.get(texts.size() - 1).getObject().append(ch, offset, length);
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                StringBuilderWrapper text = texts.remove(texts.size() - 1);
                ba.raiseEvent(null, end, uri, localName.length() > 0 ? localName : qName, text);
            }
        });
    }
}
