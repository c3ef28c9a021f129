/*
 * Exposes bfgManager's static getBaseContext through a replaceable singleton. Tests can swap in a
 * substitute via setInstance, which has no effect unless bfgUtils.unitTesting() returns true.
 */
package com.telvator.bfglib.wrappers

import android.content.Context

import com.telvator.bfglib.bfgManager
import com.telvator.bfglib.bfgutils.bfgUtils

class ManagerWrapper private constructor() {

    fun getBaseContext(): Context? {
        return bfgManager.getBaseContext()
    }

    companion object {
        /**
         * Created when the companion object initializes, and declared var so setInstance can
         * replace it.
         */
        private var instance = ManagerWrapper()

        fun getInstance(): ManagerWrapper {
            return instance
        }

        // Replacing the shared instance is only allowed while unit testing
        fun setInstance(mockedInstance: ManagerWrapper) {
            if (bfgUtils.unitTesting()) {
                instance = mockedInstance
            }
        }
    }
}
