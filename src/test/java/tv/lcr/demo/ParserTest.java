/*
 * Checks the SAX handlers and the list adapter against small inline XML strings, with no network
 * involved. Each test builds a handler, feeds it a document through the shared parse helper and
 * reads back the maps or beans that the handler collected. The channel-list test fixes which
 * asterisk runs take the value given to setMAC and which fields come out as the text "null". The
 * second test covers handlers whose attributes carry one-letter names, and the last checks row
 * backgrounds after a selection.
 */
package tv.lcr.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.helpers.DefaultHandler;

import tv.lcr.demo.bitmap.SaxMyBitmap;

@RunWith(RobolectricTestRunner.class)
public class ParserTest {
	/**
	 * Encodes the document as UTF-8 because several documents carry non-ASCII names. It runs a
	 * fresh parser for each call and returns the same handler, typed as passed in, so a caller can
	 * chain getList or getMap straight off the call.
	 */
	static <T extends DefaultHandler> T parse(T handler, String xml) throws Exception {
		SAXParserFactory.newInstance().newSAXParser()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), handler);
		return handler;
	}

	@Test
	public void channelListPutsMacInAddressesAndShortGuidesBecomeNull() throws Exception {
		SaxMyTVlist handler = new SaxMyTVlist();
		// Set before parsing; the expected addresses below carry this value in place of asterisk
		// runs.
		handler.setMAC("MAC3CODE");
		parse(handler, "<l><liveType id=' 1 ' name='央视'><channel id='1' icon='i' name='A' replay='1' mytv='0'>"
				+ "<addressInfo id='1' url='http://a/x?c=***&amp;d=***' /><addressInfo id='2' url='***/y' />"
				+ "<epg url=' http ' /><replay url='http://r/***?date=' /></channel>"
				+ "<channel id='2' icon='i' name='B' replay='0' mytv='0'><addressInfo id='1' url='u' /></channel></liveType></l>");
		// The first liveType becomes the first entry. Its padded id ' 1 ' comes back trimmed as
		// "1", and its channels sit under TVItemlist.
		MyHashMap<String, Object> type = handler.getList().get(0);
		assertEquals("1", type.get("TypeID"));
		ArrayList<MyHashMap<String, Object>> channels = type.get("TVItemlist");
		MyHashMap<String, Object> channel = channels.get(0);
		// The &amp; entity arrives as a plain & and both asterisk runs in the first address take
		// the MAC. The second address, which begins with the asterisks, is kept as written.
		assertEquals(java.util.List.of("http://a/x?c=MAC3CODE&d=MAC3CODE", "***/y"), channel.get("urllist"));
		// The padded guide address ' http ' is stored as the four-character string "null", not as
		// a null reference.
		assertEquals("null", channel.get("urlepg"));
		assertEquals("http://r/MAC3CODE?date=", channel.get("urlreplay"));
		assertEquals("0", channel.get("Itemmytv"));
		// A channel without guide or replay addresses keeps none of the channel before it.
		assertEquals("null", channels.get(1).get("urlepg"));
		// Channel B has no replay element, so its key holds a real null, while urlepg still reads
		// the string "null". Callers must handle the two defaults differently.
		assertNull(channels.get(1).get("urlreplay"));
	}

	@Test
	public void positionalParsersReadTheirItems() throws Exception {
		// Each nextepg is attached to the channel just before it, so every clip's listepg holds
		// one entry here. The padded u value is stored trimmed.
		ArrayList<HashMap<String, Object>> clips = parse(new SaxMyText(), "<liveType a='9' b='t'>"
				+ "<channel i='1' t='08:00:00' d='60' n='早间' e='' u=' http://v/1.mp4 ' /><nextepg t='09:00' d='60' n='下一' />"
				+ "<channel i='2' t='09:00:00' d='60' n='午间' e='' u='http://v/2.mp4' /><nextepg t='10:00' d='60' n='再下' />"
				+ "</liveType>").getList();
		assertEquals("08:00:00", clips.get(0).get("ItemTime"));
		assertEquals("http://v/1.mp4", clips.get(0).get("ItemURL"));
		assertEquals(1, ((ArrayList<HashMap<String, Object>>) clips.get(0).get("listepg")).size());
		assertEquals("下一", ((ArrayList<HashMap<String, Object>>) clips.get(0).get("listepg")).get(0).get("mNextName"));
		assertEquals("再下", ((ArrayList<HashMap<String, Object>>) clips.get(1).get("listepg")).get(0).get("mNextName"));

		// The header's data attribute lands in the map. The item's address has .m3u8 swapped for
		// .xml with the query kept, so "a/b.m3u8?k" becomes "a/b.xml?k".
		SaxRePlayXml replay = parse(new SaxRePlayXml(), "<r><header x='c' data='d1' /><item t='19:00' p='新闻' u='a/b.m3u8?k' /></r>");
		assertEquals("d1", replay.getMap().get("data"));
		assertEquals("a/b.xml?k", replay.getList().get(0).getPlayUrl());

		// The header's second attribute is kept whole as nowPlay, and the items are collected as
		// EpgBean objects under "list".
		SaxEPGXml epg = parse(new SaxEPGXml(), "<p><header c='c' n='正在播放：20:00 新闻' x='下一节目：21:00 天气' /><item t='21:00' p='天气' /></p>");
		assertEquals("正在播放：20:00 新闻", epg.getMap().get("nowPlay"));
		assertEquals("天气", ((ArrayList<EpgBean>) epg.getMap().get("list")).get(0).getTvProgram());

		ArrayList<MyHashMap<String, Object>> segments = parse(new SaxXmlRe(), "<l><item n='1' v='http://s/1.ts' /><item n='2' v='http://s/2.ts' /></l>").getList();
		assertEquals("http://s/2.ts", segments.get(1).get("videoUrl"));
		assertEquals("1", segments.get(0).get("nid"));

		// The image address is trimmed of its padding, as with the clip addresses above.
		assertEquals("http://p/1.png", parse(new SaxMyBitmap(), "<l><item u=' http://p/1.png ' /></l>").getList().get(0).get("bitmap_url"));

		// The five attributes map in document order to cid, name, icon, src and server.
		MyBean bean = parse(new SaxParseXml(), "<l><item c='7' n='名' i='ic' s='src' v='srv' /></l>").getList().get(0);
		assertEquals("7|名|ic|src|srv", bean.getCid() + "|" + bean.getName() + "|" + bean.getIcon() + "|" + bean.getSrc() + "|" + bean.getServer());
		// Before any parse the list is null rather than empty, so callers must check for null.
		assertNull(new SaxXmlRe().getList());
	}

	@Test
	public void adapterDrawsOnlyTheSelectedRowOnNavy() {
		ArrayList<MyHashMap<String, Object>> items = new ArrayList<MyHashMap<String, Object>>();
		for (String name : new String[] { "A", "B" }) {
			MyHashMap<String, Object> item = new MyHashMap<String, Object>();
			item.put("ItemName", name);
			items.add(item);
		}
		ListView list = new ListView(RuntimeEnvironment.getApplication());
		MyAdapter adapter = new MyAdapter(RuntimeEnvironment.getApplication(), items, 0);
		// Row 1 is the selection. Each getView call gets a null convertView, so every row is built
		// fresh rather than reused.
		adapter.setSeclection(1);
		// Unselected rows are fully transparent; only the selected row takes the navy colour
		// resource.
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) adapter.getView(0, null, list).getBackground()).getColor());
		assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.navy),
				((ColorDrawable) adapter.getView(1, null, list).getBackground()).getColor());
	}
}
