/*
 * Starts an in-process ZooKeeper and HBase mini cluster and creates the TerminalCommand table with
 * family cf; main runs the same setup outside tests.
 */
package com.ai.bss.hbase.verification;

import org.apache.hadoop.hbase.HBaseTestingUtility;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.util.Bytes;

public class LocalHBase {
	public static HBaseTestingUtility start() throws Exception {
		HBaseTestingUtility util = new HBaseTestingUtility();
		// The ZooKeeper port is fixed, so a second instance on the same machine cannot bind it.
		util.getConfiguration().setInt("test.hbase.zookeeper.property.clientPort", 2181);
		// A port of -1 turns off the master web UI.
		util.getConfiguration().setInt("hbase.master.info.port", -1);
		util.startMiniZKCluster();
		util.startMiniHBaseCluster();
		util.createTable(TableName.valueOf("TerminalCommand"), Bytes.toBytes("cf"));
		return util;
	}

	public static void main(String[] args) throws Exception {
		start();
	}
}
