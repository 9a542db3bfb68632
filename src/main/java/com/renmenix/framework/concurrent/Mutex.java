package com.renmenix.framework.concurrent;

/**
 * 互斥锁；持有锁的线程可以再次获得它，释放同样次数后才解锁。
 */
public class Mutex {

	private Thread m_pOwner = null;
	private int m_nHoldCount = 0;

	public Mutex() {
	}

	public synchronized void acquire() throws InterruptedException {
		Thread current = Thread.currentThread();
		while (m_pOwner != null && m_pOwner != current)
			wait();
		m_pOwner = current;
		m_nHoldCount++;
	}

	public synchronized void release() {
		if (m_pOwner != Thread.currentThread())
			return;
		if (--m_nHoldCount == 0) {
			m_pOwner = null;
			notifyAll();
		}
	}
}
