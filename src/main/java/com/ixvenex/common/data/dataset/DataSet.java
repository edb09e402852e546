/*
 * Holds named DataTables and converts them to and from a flat XML layout. In that layout the root
 * tag names the set, each child element is one row of the table named by its tag, and each
 * grandchild is a column value. readXml creates missing tables and String columns as it meets
 * them, and toXml writes every row of every table in column order. Table lookup by name goes
 * through DataTableCollection, which ignores case.
 */
package com.ixvenex.common.data.dataset;

import com.ixvenex.common.data.datatable.DataColumn;
import com.ixvenex.common.data.datatable.DataRow;
import com.ixvenex.common.data.datatable.DataTable;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.util.List;
import java.util.function.Consumer;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * @Description DataSet 数据仓库
 */
public class DataSet implements Serializable
{
	private DataTableCollection tables;
	private String dataSetName;

	public DataSet()
	{
		this("NewDataSet");
	}

	public DataSet(String dataSetName)
	{
		// The collection keeps a back reference to this set.
		tables = new DataTableCollection(this);
		this.dataSetName = dataSetName;
	}

	/**
	 * 
	 * @Description 解析xmlstr
	 * @param xmlStr :xml数据
	 */
	public void readXml(String xmlStr) throws DocumentException, IOException
	{
		// The text is parsed as characters, so any encoding named in the declaration is not applied.
		readXml(new InputSource(new StringReader(xmlStr)));
	}

	/**
	 * 
	 * @Description 解析xmlstr
	 * @param is xml流
	 */
	public void readXml(InputStream is) throws DocumentException
	{
		readXml(new InputSource(is));
	}

	private void readXml(InputSource source) throws DocumentException
	{
		SAXReader reader = new SAXReader();
		// 禁止解析外部实体
		try
		{
			// External entities and external DTD loading are switched off before parsing; if the
			// parser rejects a feature, the read fails with DocumentException.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		}
		catch (SAXException e)
		{
			throw new DocumentException(e);
		}
		Document doc = reader.read(source);
		Element srcElement = doc.getRootElement();
		List<Element> srcRes = srcElement.elements();
		// The root tag replaces any name given at construction.
		this.dataSetName = srcElement.getName();
		DataTable dt = null;
		for (int i = 0; i < srcRes.size(); i++)
		{
			Element e = srcRes.get(i);
			List<Element> es = e.elements();
			String tableName = e.getName();
			// 这个table与上个不是同一个那么说明dt改变了

			if (dt == null || !dt.getTableName().equals(tableName))
			{
				// The lookup runs only when the tag differs from the previous row's, and a tag
				// that reappears later reuses the existing table.
				dt = get(tableName); // 根据table名称获取table

				if (dt == null)
				{ // 不存在那么创建
					// newTable does not register the table, so add is needed here.
					dt = newTable(tableName);
					add(dt);
				}

			}
			final DataTable currentTable = dt;
			final DataRow dr = dt.newRow(); // 创建dr
			es.forEach(new Consumer<Element>()
			{

				@Override
				public void accept(Element t)
				{
					String columnName = t.getName();

					// Columns are created on first sight and all typed String, so a later row may
					// add columns that earlier rows lacked.
					if (!currentTable.getColumns().contains(columnName))
					{ // 不存在那么新增

						DataColumn dc = new DataColumn(columnName, String.class);

						currentTable.getColumns().add(dc);

					}
					dr.setValue(columnName, t.getText());

				}
			});
			// The row is attached only after all its values are set.
			currentTable.getRows().add(dr);

		}
	}

	/**
	 * 
	 * @Description 转换成dataset xml格式
	 */
	public String toXml()
	{
		Document document = DocumentHelper.createDocument();
		// Only the declaration names gb2312; asXML returns a Java string, so the actual bytes
		// depend on how the caller encodes it.
		document.setXMLEncoding("gb2312");
		Element root = document.addElement(getDataSetName());
		for (int i = 0; i < this.getTables().size(); i++)
		{
			DataTable dt = get(i);
			// A table with no rows writes no element, so reading the output back does not recreate
			// it.
			for (int j = 0; j < dt.getRows().size(); j++)
			{
				DataRow dr = dt.getRows().get(j);
				Element e = root.addElement(dt.getTableName());
				for (int c = 0; c < dt.getColumns().size(); c++)
				{
					DataColumn dc = dt.getColumns().get(c);
					// Values are read by the upper-case column name, while the tag keeps the
					// column's own spelling.
					e.addElement(dc.getColumnName()).setText(dr.getString(dc.getUpperColumnName()));
				}
			}
		}

		return document.asXML();

	}

	/**
	 * 
	 * @Description 添加一个datatable
	 */
	public void add(DataTable dt)
	{
		tables.add(dt);
	}

	/**
	 * 
	 * @Description 创建一个datable
	 */
	public DataTable newTable(String tableName)
	{
		// The table knows this set but stays out of its collection until add is called.
		DataTable dt = new DataTable(tableName);
		dt.setDataSet(this);
		return dt;
	}

	/**
	 * 
	 * @Description 通过tableName获取一个datatable
	 */
	public DataTable get(String tableName)
	{
		return tables.get(tableName);
	}

	/**
	 * 
	 * @Description 通过索引获取一个datatable
	 */
	public DataTable get(int tableIdx)
	{
		return tables.get(tableIdx);
	}

	/**
	 * 
	 * @Description 获取dataset名称
	 */
	public String getDataSetName()
	{
		return dataSetName;
	}

	/**
	 * 
	 * @Description 设置dataset名称
	 */
	public void setDataSetName(String dataSetName)
	{
		this.dataSetName = dataSetName;
	}

	/**
	 * 
	 * @Description 获取数据仓库中所有table的集合
	 */
	public DataTableCollection getTables()
	{
		return tables;
	}

	/**
	 * 
	 * @Description 大小
	 */
	public int size()
	{
		return getTables().size();
	}

	public boolean contains(String tableName)
	{
		return tables.contains(tableName);
	}

}
