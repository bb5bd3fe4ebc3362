/*
 * A ShardActivity subclass tagged ISingleInstance, adding no members or behaviour.
 */
package com.mellario.plugin.api.activity;

public class SingleInstanceActivity6 extends ShardActivity implements ISingleInstance{

}
