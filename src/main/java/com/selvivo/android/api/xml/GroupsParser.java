/*
 * Parses a groups/list element into a Paginated of Group, with two assigners storing the end and
 * total pagination values. One GROUP_LIST GroupParser serves as the buffer for every group, and
 * the array listener collects one concrete group per element.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;

import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.api.schema.Group;

import java.util.List;

public class GroupsParser implements Parser<Paginated<Group>> {
	private int paginationEnd;
	private int paginationTotal;
	private List<Group> groups;
	
	public GroupsParser(Element parent) {
		Element listElement = parent.getChild("groups").getChild("list");
		
		ParserUtils.appendPaginatorListener(listElement, "groups/list", null,
				new ParserUtils.IntAssigner() {
					@Override public void assign(int i) {
						paginationEnd = i;
					}
				},
				new ParserUtils.IntAssigner() {
					@Override public void assign(int i) {
						paginationTotal = i;
					}
				});
		
		GroupParser parser = new GroupParser(listElement, GroupParser.Context.GROUP_LIST);
		
		groups = ParserUtils.appendArrayListener(parser.getGroupElement(), parser);
	}
	
	@Override
	public Paginated<Group> concrete(boolean clear) {
		// Unassigned pagination values stay 0, and clear has no effect here.
		return new Paginated<Group>(groups, paginationEnd, paginationTotal);
	}
}
