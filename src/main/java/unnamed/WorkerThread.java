/*
 * Thread that runs one connection's work: it reads the source, host, port and timeout of the
 * connection fixed at construction, then calls process on that source.
 */
package unnamed;

import calrarel.CalraRel;

public final class WorkerThread extends Thread
{
	private final ConnectionBase connection;

	static
	{
		CalraRel.classLoaded("yp");
	}

	public WorkerThread(ConnectionBase connection)
	{
		this.connection = connection;
	}

	public final void run()
	{
		ConnectionBase.getSource(connection).process(ConnectionBase.getHost(connection),
				ConnectionBase.getPort(connection), ConnectionBase.getTimeout(connection));
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("yp");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
