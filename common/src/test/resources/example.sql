-- 示例数据（H2替身，每个新连接执行一次，可重复执行）
create table if not exists machine(id int identity primary key, name nvarchar(50), model varchar(20));
insert into machine(name, model) select * from (values ('挖掘机一号', 'JX-200'), ('挖掘机二号', 'JX-200'),
  ('挖掘机三号', 'JX-350'), ('装载机一号', 'ZL-50'), ('装载机二号', 'ZL-50')) v(name, model)
  where not exists (select 1 from machine);
create table if not exists part(id int identity primary key, name nvarchar(50), price int);
