/*
 * Callback that receives a click's position and the clicked object.
 */
package com.elmelia.yubolibrary.utils

interface ClickObjectWithGroupListener {
    fun Click(position: Int, `object`: Any)
}
