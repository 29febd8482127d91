package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;

public class ResponseReader2Test {

	@Test
	public void readsStartTagWithAttributesTextAndEndTag() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream markup = new DataOutputStream(bytes);
		markup.writeByte(1);            // encoding version
		markup.writeShort(0);           // no header fields
		markup.writeByte(1);            // start of document
		markup.writeByte(2);            // start tag <a href="..." title="...">
		markup.writeUTF("a");
		markup.writeShort(2);
		markup.writeUTF("href");
		markup.writeUTF("http://127.0.0.1/news");
		markup.writeUTF("title");
		markup.writeUTF("News");
		markup.writeByte(3);            // text
		markup.writeUTF("Read the news");
		markup.writeByte(4);            // end tag
		markup.writeByte(5);            // end of document
		markup.flush();

		ConnectionBase.output = new ConnectionBase.Output();
		ResponseReader2 reader = new ResponseReader2("http://127.0.0.1/", 0, 0, null, true, null);
		reader.readResponse(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));

		ConnectionBase.Output out = ConnectionBase.output;
		assertEquals("a", out.table.elementAt(0));
		assertEquals("Read the news", out.table.elementAt(1));
		assertEquals("a", out.table.elementAt(2));
		Object[] expected = { new Integer(0), new Integer(4), "href", "http://127.0.0.1/news", "title", "News",
				new Integer(6), new Integer(1), new Integer(2) };
		assertEquals(expected.length, out.records.size());
		for (int i = 0; i < expected.length; i++)
			assertEquals("record " + i, expected[i], out.records.elementAt(i));
		assertEquals(26, reader.state);
	}
}
