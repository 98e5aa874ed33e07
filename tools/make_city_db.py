#!/usr/bin/env python3
"""Writes src/main/res/raw/city.db: the province / city / county table SelectCityActivity queries
(info_province_city_area). Columns are those SelectCityActivity reads; level 1 = province,
2 = city, 3 = county; parent_code links a row to the row whose city_code it names.
SystemApplication.copyDatabase copies raw/city to getDatabasePath("city.db").
Usage: python3 make_city_db.py [output path]"""
import os, sqlite3, sys

out = sys.argv[1] if len(sys.argv) > 1 else os.path.join(
    os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'res', 'raw', 'city.db')

# (city, city_code, parent_code, abbreviation, level, area_code_tel, zip_code)
ROWS = [
    ('北京市', '110000', '0', '京', 1, '010', '100000'),
    ('北京市', '110100', '110000', '京', 2, '010', '100000'),
    ('东城区', '110101', '110100', '东城', 3, '010', '100010'),
    ('西城区', '110102', '110100', '西城', 3, '010', '100032'),
    ('朝阳区', '110105', '110100', '朝阳', 3, '010', '100020'),
    ('海淀区', '110108', '110100', '海淀', 3, '010', '100080'),
    ('上海市', '310000', '0', '沪', 1, '021', '200000'),
    ('上海市', '310100', '310000', '沪', 2, '021', '200000'),
    ('黄浦区', '310101', '310100', '黄浦', 3, '021', '200001'),
    ('徐汇区', '310104', '310100', '徐汇', 3, '021', '200030'),
    ('浦东新区', '310115', '310100', '浦东', 3, '021', '200120'),
    ('广东省', '440000', '0', '粤', 1, '020', '510000'),
    ('广州市', '440100', '440000', '广州', 2, '020', '510000'),
    ('越秀区', '440104', '440100', '越秀', 3, '020', '510030'),
    ('天河区', '440106', '440100', '天河', 3, '020', '510630'),
    ('深圳市', '440300', '440000', '深圳', 2, '0755', '518000'),
    ('福田区', '440304', '440300', '福田', 3, '0755', '518033'),
    ('南山区', '440305', '440300', '南山', 3, '0755', '518052'),
    ('浙江省', '330000', '0', '浙', 1, '0571', '310000'),
    ('杭州市', '330100', '330000', '杭州', 2, '0571', '310000'),
    ('上城区', '330102', '330100', '上城', 3, '0571', '310002'),
    ('西湖区', '330106', '330100', '西湖', 3, '0571', '310013'),
]

if os.path.exists(out):
    os.remove(out)
os.makedirs(os.path.dirname(out), exist_ok=True)
db = sqlite3.connect(out)
db.execute('CREATE TABLE android_metadata (locale TEXT)')
db.execute("INSERT INTO android_metadata VALUES ('en_US')")
db.execute('CREATE TABLE info_province_city_area (id INTEGER PRIMARY KEY, city TEXT, city_code TEXT, '
           'parent_code TEXT, abbreviation TEXT, level INTEGER, area_code_tel TEXT, zip_code TEXT, '
           'status INTEGER)')
db.executemany('INSERT INTO info_province_city_area (city, city_code, parent_code, abbreviation, level, '
               'area_code_tel, zip_code, status) VALUES (?, ?, ?, ?, ?, ?, ?, 1)', ROWS)
db.commit()
db.execute('VACUUM')
db.close()
print(out)
