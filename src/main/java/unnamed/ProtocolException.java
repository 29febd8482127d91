/*
 * Checked exception that carries only a message text, with static hooks that repeat its class
 * setup.
 */
package unnamed;

import calrarel.CalraRel;

public final class ProtocolException extends Exception
{
	static
	{
		CalraRel.classLoaded("yn");
	}

	public ProtocolException(String message)
	{
		super(message);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("yn");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
