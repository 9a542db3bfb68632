/*
 * Dispatches named admin operations for a servlet built on AbstractActionServlet: getAction turns
 * a request's action name into a new action object, and init restarts the cache-backed system
 * manager when the servlet starts. The two methods share no state, and each matching getAction
 * call builds a new instance.
 */
package com.renmenix.system.services;

import com.renmenix.framework.action.AbstractAction;
import com.renmenix.framework.action.AbstractActionServlet;
import com.renmenix.system.bo.CacheSystemManager;
import com.renmenix.system.interfaces.SystemManager;
import com.renmenix.system.runtime.SystemFactory;
import com.renmenix.system.services.action.ClearAllCachedDataAction;
import com.renmenix.system.services.action.OnlineUserCountAction;
import com.renmenix.system.services.action.RemoveCachedDataAction;
import com.renmenix.system.services.action.RestartCacheManagerAction;
import com.renmenix.system.services.action.ViewAllCachedDataAction;
import com.renmenix.system.services.action.ViewCacheLogAction;
import com.renmenix.system.services.action.ViewJREAction;
import com.renmenix.system.services.action.ViewUserLicenseAction;

public class NKSystemNavigator extends AbstractActionServlet {

	/**
	 * Only a CacheSystemManager is restarted; any other SystemManager the factory returns is left
	 * as it is.
	 */
	public void init() {
		SystemManager manager = SystemFactory.getSystemManager();

		if (manager instanceof CacheSystemManager) {
			CacheSystemManager cmanager = (CacheSystemManager) manager;
			cmanager.restart();
		}
	}

	/**
	 * Names match case-insensitively, so "VIEW_JRE" and "view_jre" both yield a ViewJREAction; a
	 * null name matches nothing, because equalsIgnoreCase returns false for null.
	 */
	public AbstractAction getAction(String action) {
		if ("view_cache_log".equalsIgnoreCase(action))
			return new ViewCacheLogAction();

		if ("restart_cache_manager".equalsIgnoreCase(action))
			return new RestartCacheManagerAction();

		if ("online_user_count".equalsIgnoreCase(action))
			return new OnlineUserCountAction();

		if ("view_all_cached_data".equalsIgnoreCase(action))
			return new ViewAllCachedDataAction();

		if ("clear_all_cached_data".equalsIgnoreCase(action))
			return new ClearAllCachedDataAction();

		if ("remove_cached_data".equalsIgnoreCase(action))
			return new RemoveCachedDataAction();

		if ("view_user_license".equalsIgnoreCase(action))
			return new ViewUserLicenseAction();

		if ("view_jre".equalsIgnoreCase(action))
			return new ViewJREAction();

		// Any name not listed above falls through to null.
		return null;
	}
}
