/*
 * At application start, initializes the router and reads a JSON channel configuration from a
 * build-config class. For each entry in the configuration's "services" array, it resolves a
 * service by the entry's "name" route. It then calls initialize with that entry's full JSON,
 * followed by applicationOnCreate.
 */
package com.garvovex.unitysdk;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvovex.common.BuildConfigReader;
import com.garvovex.common.IService;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyApplication {
    private static final String TAG = MyApplication.class.getName();

    public static void onApplicationCreate(Application application) {
        ARouter.init(application);

        // channel configuration is read from the BuildConfig of com.garvovex.land
        String className = "com.garvovex.land.BuildConfig";
        BuildConfigReader configReader = new BuildConfigReader(className);
        String jsonStr = configReader.getString("CHANNEL_CONFIG");
        initServices(application, jsonStr);
    }

	private static void initServices(Application application, String jsonStr) {
	    try {
	        JSONObject config = new JSONObject(jsonStr);
	        JSONArray servicesArray = config.getJSONArray("services");
	        // Services are set up in array order, and each one gets initialize before
	        // applicationOnCreate.
	        for (int i = 0; i < servicesArray.length(); ++i) {
	            JSONObject serviceConfig = servicesArray.getJSONObject(i);
	            IService service = (IService) ARouter.getInstance()
	                    .build(serviceConfig.getString("name"))
	                    .navigation();
	            // The whole entry object, not just its name, is handed to the service as its
	            // parameter string.
	            service.initialize(serviceConfig.toString());
	            service.applicationOnCreate(application);
	        }
	    } catch (Exception e) {
	        Log.e(TAG, "initService err:" + e.toString());
	    }
	}
}
