package com.renmenix.framework.concurrent;

/**
 * 需要同步访问的对象的基类：lock() 与 unlock() 成对调用。
 */
public class SyncObject {

	private Mutex m_pMutex = new Mutex();

	public SyncObject() {
	}

	public void lock() {
		boolean interrupted = false;
		while (true) {
			try {
				m_pMutex.acquire();
				break;
			} catch (InterruptedException e) {
				interrupted = true;
			}
		}
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
	}

	public void unlock() {
		m_pMutex.release();
	}
}
