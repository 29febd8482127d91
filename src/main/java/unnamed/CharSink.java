/*
 * Sink that takes strings, char array ranges and single chars, with int size queries.
 */
package unnamed;

public interface CharSink
{
	int append(String value);

	int append(char[] value, int offset, int count);

	int append(char value);

	int capacity();

	int remaining();

	int length();

	int position();
}
