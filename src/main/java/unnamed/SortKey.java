/*
 * Orders keys by order() and breaks ties with tag(); subclasses supply both values and read
 * themselves from a DataInput.
 */
package unnamed;

import java.io.DataInput;
import java.io.IOException;

import calrarel.CalraRel;

public abstract class SortKey
{
	static
	{
		CalraRel.classLoaded("yl");
	}

	public abstract byte tag();

	public abstract int order();

	public final int compareTo(Object element)
	{
		int diff;
		// Orders 3 and 5 give -2; equal orders with tags 7 and 2 give 5. An argument that is not a
		// SortKey fails the cast.
		if ((diff = order() - ((SortKey) element).order()) == 0)
		{
			return tag() - ((SortKey) element).tag();
		}

		return diff;
	}

	public abstract int readFrom(DataInput input, int existing)
		throws IOException;

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("yl");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
