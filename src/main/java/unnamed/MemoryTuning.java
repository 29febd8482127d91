/*
 * Estimates how much heap the program may use and stores it in the static memoryBudget field,
 * which comes from the base class. trimMemory either scales the current free memory or probes the
 * heap by allocating fixed-size blocks, then may set tinyHeap for small heaps. The public static
 * flags and sizes steer that choice: aggressive, preallocated, strategy and allocCount.
 * staticClinitSuperClone repeats the static initializer, and staticSuperCleaningRoutine sets every
 * field back to its zero value.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class MemoryTuning extends ConnectionBase
{
	/**
	 * Each probe block is 1 << 13 = 8192 bytes.
	 */
	private static final int AVG_BUFFER_BITS = 13;

	public static String tag;

	public static boolean aggressive;

	public static boolean verbose;

	public static int strategy;

	public static boolean closed;

	public static boolean debug;

	public static int threadPriority;

	public static String configName;

	public static boolean fastPath;

	public static boolean dirty;

	public static boolean limitReached;

	public static boolean paused;

	public static boolean locked;

	public static int allocCount;

	public static int minBuffer;

	public static int maxBuffer;

	public static int sizeLimit;

	public static boolean preallocated;

	public static boolean trimOnLow;

	public static boolean ready;

	public static boolean enabled;

	static
	{
		CalraRel.classLoaded("ym");
		strategy = -1;
		allocCount = 384;
		minBuffer = -1;
		maxBuffer = -1;
		threadPriority = 1;
	}

	public MemoryTuning()
	{
		super(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
	}

	public static void trimMemory()
	{
		System.gc();
		if (aggressive)
		{
			// Budget is 10/8 of free memory; for example, 8 MB free gives 10 MB.
			memoryBudget = (Runtime.getRuntime().freeMemory() * 10) >> 3;
		}
		else
		{
			// A positive budget that is already measured is kept when preallocated is set.
			if (preallocated && memoryBudget > 0L)
			{
				return;
			}

			// Measure the heap by allocating fixed-size blocks until the limit or an allocation failure
			Vector buffers = new Vector(allocCount);
			int totalAllocated = 0;

			try
			{
				System.gc();

				// The condition uses <=, so up to allocCount + 1 blocks are taken; with 384 that
				// is 385 blocks. An allocation failure ends the loop early through the empty
				// catch.
				while (buffers.size() <= allocCount)
				{
					buffers.addElement(new byte[1 << AVG_BUFFER_BITS]);
					++totalAllocated;
				}
			}
			catch (Throwable t)
			{
			}

			System.gc();
			// The blocks are unreachable here after the second gc, so only their count matters:
			// 385 blocks give 385 * 8192 + 4 = 3,153,924 bytes.
			memoryBudget = (totalAllocated << AVG_BUFFER_BITS) + 4;
			if (strategy == 6)
			{
				// Strategy 6 keeps the larger of the probe result and the free memory reported
				// afterwards.
				memoryBudget = Math.max(memoryBudget, Runtime.getRuntime().freeMemory());
			}
		}

		// A heap counts as tiny under strategy 0 with at least 256 probe blocks and a budget below
		// 1 << 21 = 2,097,152 bytes.
		if (strategy == 0 && allocCount >= 256 && memoryBudget < (1 << 21))
		{
			tinyHeap = true;
		}
	}

	/**
	 * Repeats the static initializer's assignments.
	 */
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("ym");
		strategy = -1;
		allocCount = 384;
		minBuffer = -1;
		maxBuffer = -1;
		threadPriority = 1;
	}

	/**
	 * Resets every field to false, 0 or null, including the values the initializer set to -1 or 1.
	 */
	public static void staticSuperCleaningRoutine()
	{
		aggressive = false;
		strategy = 0;
		preallocated = false;
		allocCount = 0;
		tag = null;
		sizeLimit = 0;
		verbose = false;
		closed = false;
		debug = false;
		fastPath = false;
		dirty = false;
		limitReached = false;
		configName = null;
		threadPriority = 0;
		paused = false;
		minBuffer = 0;
		maxBuffer = 0;
		locked = false;
		trimOnLow = false;
		ready = false;
		enabled = false;
	}
}
