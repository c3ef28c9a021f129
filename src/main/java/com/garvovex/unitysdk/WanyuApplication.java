/*
 * An application class based on the game SDK's application. After the base setup, it starts the
 * router and reads the channel JSON from a build-config class. It then resolves each service
 * listed under "services" by its route name. Each service gets its entry's JSON through initialize
 * and then this application through applicationOnCreate.
 */
package com.garvovex.unitysdk;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvovex.common.BuildConfigReader;
import com.garvovex.common.IService;
import com.wanyugame.wygamesdk.app.WyApplication;

import org.json.JSONArray;
import org.json.JSONObject;

public class WanyuApplication extends WyApplication {

    private static final String TAG = WanyuApplication.class.getName();

    @Override
    public void onCreate() {
        // The base class finishes its own setup before any channel service is created.
        super.onCreate();
        ARouter.init(this);

        // channel configuration is read from the BuildConfig of com.garvovex.land
        String className = "com.garvovex.land.BuildConfig";
        BuildConfigReader configReader = new BuildConfigReader(className);
        String jsonStr = configReader.getString("CHANNEL_CONFIG");

        initServices(jsonStr);
    }

    private void initServices(String jsonStr) {
        try {
            JSONObject config = new JSONObject(jsonStr);
            JSONArray servicesArray = config.getJSONArray("services");
            // Order follows the array; each service's initialize runs before its
            // applicationOnCreate.
            for (int i = 0; i < servicesArray.length(); ++i) {
                JSONObject serviceConfig = servicesArray.getJSONObject(i);
                IService service = (IService) ARouter.getInstance()
                        .build(serviceConfig.getString("name"))
                        .navigation();
                service.initialize(serviceConfig.toString());
                service.applicationOnCreate(this);
            }
        } catch (Exception e) {
            Log.e(TAG, "initService err:" + e.toString());
        }
    }
}
