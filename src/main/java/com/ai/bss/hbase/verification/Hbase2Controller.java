/*
 * Exposes a GET endpoint under /hbase that writes one fixed test cell into the HBase table
 * TerminalCommand. A static initializer opens the connection and table handle once, when the class
 * loads, and every request reuses them.
 */
package com.ai.bss.hbase.verification;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.hbase.HBaseConfiguration;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.Connection;
import org.apache.hadoop.hbase.client.ConnectionFactory;
import org.apache.hadoop.hbase.client.HTable;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.util.Bytes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/hbase")
public class Hbase2Controller {
	private static final Logger log = LoggerFactory.getLogger(Hbase2Controller.class);
	
	/**
	 * Shared by all requests and assigned only in the static block below.
	 */
	private static Configuration conf = null;  
	private static Connection conn = null;  
	private static HTable table = null;  
	private static TableName tn = null;  
	
	
	static{
		try {
			conf = HBaseConfiguration.create();
			conn = ConnectionFactory.createConnection(conf);
			tn = TableName.valueOf("TerminalCommand");
			table = (HTable) conn.getTable(tn); 
		} catch (Exception e) {
			log.error("初始化参数失败", e);
			// Failing class initialization means the controller can never be created without a
			// reachable table.
			throw new ExceptionInInitializerError(e);
		}
	}
	
	
	@RequestMapping(value="/save",method = RequestMethod.GET)
	public String saveEntity() throws IOException {
		
		log.info("=================save Entity=================");
		
		// 保存更改
		// 将指定行的put对象传递给put()方法
		 Put put=new Put(Bytes.toBytes(System.currentTimeMillis()));
	     // The row key is the 8-byte encoding of the current millisecond time, so requests in the
	     // same millisecond target one row.
	     put.addColumn(Bytes.toBytes("cf"), Bytes.toBytes("data" ), Bytes.toBytes("Test Entity"));
	     // Any write error surfaces as IOException from this handler.
	     table.put(put);
	     
		log.info("Entity: {}. Save data success.", "Test Entity");
		return "Save data success.";
	}
}
