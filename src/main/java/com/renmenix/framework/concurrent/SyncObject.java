package com.renmenix.framework.concurrent;

/**
 * 需要同步访问的对象的基类：lock() 与 unlock() 成对调用。
 */
public class SyncObject {

	private Mutex m_pMutex = new Mutex();

	public SyncObject() {
	}

	public void lock() {
		try {
			m_pMutex.acquire();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void unlock() {
		m_pMutex.release();
	}
}
