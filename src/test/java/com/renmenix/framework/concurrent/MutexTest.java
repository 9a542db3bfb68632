/*
 * Checks two lock rules with a second thread. Mutex lets its holder acquire again and admits
 * another thread only after as many releases as acquires. SyncObject.lock keeps waiting when its
 * thread is interrupted.
 */
package com.renmenix.framework.concurrent;

import static org.junit.Assert.*;

import org.junit.Test;

public class MutexTest {

	@Test
	public void holderReentersAndOthersWaitForTheLastRelease() throws Exception {
		final Mutex mutex = new Mutex();
		final boolean[] got = new boolean[1];
		mutex.acquire();
		mutex.acquire();
		Thread other = new Thread() {
			public void run() {
				try {
					mutex.acquire();
					got[0] = true;
					mutex.release();
				} catch (InterruptedException e) {
				}
			}
		};
		other.start();
		mutex.release();
		// With one of the two holds released, the other thread must still be blocked when this 300
		// ms join times out.
		other.join(300);
		assertFalse(got[0]);
		mutex.release();
		other.join(5000);
		assertTrue(got[0]);
	}

	@Test
	public void interruptedLockStillWaitsForTheHolder() throws Exception {
		final SyncObject sync = new SyncObject();
		final boolean[] entered = new boolean[1];
		sync.lock();
		Thread other = new Thread() {
			public void run() {
				sync.lock();
				entered[0] = true;
				sync.unlock();
			}
		};
		other.start();
		// The pause lets the other thread reach lock before the interrupt arrives.
		Thread.sleep(200);
		other.interrupt();
		other.join(300);
		assertFalse(entered[0]);
		sync.unlock();
		other.join(5000);
		assertTrue(entered[0]);
	}
}
