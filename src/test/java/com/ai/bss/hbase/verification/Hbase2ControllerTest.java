/*
 * Starts the application on a random port beside an in-process HBase, calls the save endpoint
 * twice over HTTP, then scans TerminalCommand directly to check for two rows whose cf:data cell is
 * Test Entity.
 */
package com.ai.bss.hbase.verification;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.apache.hadoop.hbase.HBaseTestingUtility;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.client.Scan;
import org.apache.hadoop.hbase.util.Bytes;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "server.servlet.jsp.registered=false")
class Hbase2ControllerTest {
	static HBaseTestingUtility hbase;

	@Autowired
	TestRestTemplate rest;

	@BeforeAll
	static void startHBase() throws Exception {
		hbase = LocalHBase.start();
	}

	@Test
	void saveWritesOneRowEachCall() throws Exception {
		assertEquals("Save data success.", rest.getForObject("/hbase/save", String.class));
		assertEquals("Save data success.", rest.getForObject("/hbase/save", String.class));
		int rows = 0;
		for (Result row : hbase.getConnection().getTable(TableName.valueOf("TerminalCommand")).getScanner(new Scan())) {
			assertEquals("Test Entity", Bytes.toString(row.getValue(Bytes.toBytes("cf"), Bytes.toBytes("data"))));
			rows++;
		}
		// Two calls must give two rows, so each save needs a fresh row key; reusing one key would
		// overwrite the row and leave a count of 1.
		assertEquals(2, rows);
	}
}
